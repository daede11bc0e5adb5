package o;

/**
 * The state o.setErrorTextColor hands to its reflective helpers: the key and the read position
 * (no table and no decoding here; the helpers are named by numbers and resolve nothing).
 */
public final class _appendInt {
    public int RemoteActionCompatParcelizer;
    public int read;
}
