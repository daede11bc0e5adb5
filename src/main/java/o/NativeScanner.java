/*
 * Joins ScanOptions and NativeSetter into one type, adding no members.
 */
package o;

public interface NativeScanner extends ScanOptions, NativeSetter {
}
