package o;

/**
 * Written from o.NibbleMaskChecker, its one implementor: a native handle and the flag bits kept for it.
 */
public interface FlagMasker {
    long getHandle();

    int maskFlags(int flags);
}
