package o;

/** A camera quirk of a particular platform build (manufacturer and model). */
public interface PlatformCheck extends Quirk {
}
