package o;

/** The key reference a HashProvider builds its MACs and digests against. */
public interface KeyRef {
}
