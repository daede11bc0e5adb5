/*
 * Marker interface declaring no methods, so implementers have nothing to implement.
 */
package o;

public interface NativeGetter {
}
