/*
 * Supplier that always returns the one value fixed at construction, which may be null.
 */
package o;

public final class ConstantSupplier<T> implements ValueSupplier<T> {
    private final T value;

    static {
        new ConstantSupplier<>(null);
    }

    public ConstantSupplier(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return this.value;
    }
}
