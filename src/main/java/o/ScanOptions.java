package o;

/**
 * Written from o.NativeScanner, which extends it: no caller names a member, so it declares none.
 */
public interface ScanOptions {
}
