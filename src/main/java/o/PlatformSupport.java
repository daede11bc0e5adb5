package o;

/** Platform checks; VersionUtils is one. */
public interface PlatformSupport {
}
