package o;

/**
 * Written from o.NibbleMaskChecker, its one caller: what hands it the native handle; nothing implements it.
 */
public interface NativeHandleHolder {
    long getHandle();
}
