package o;

/** The properties a PropertyHolder exposes. */
public interface PropertySet {
}
