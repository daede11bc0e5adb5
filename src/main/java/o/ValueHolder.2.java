/*
 * Single-method contract for an object that exposes one untyped value.
 */
package o;

public interface ValueHolder {
    Object getValue();
}
