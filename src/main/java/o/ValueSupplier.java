/*
 * Adds nothing to javax.inject.Provider and only narrows the type.
 */
package o;

public interface ValueSupplier<T> extends javax.inject.Provider<T> {
}
