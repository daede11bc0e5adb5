/*
 * Serves an ArrayFeatureFlagValues object through the ValueSupplier interface: the constructor
 * builds one values object and wraps it with SupplierUtils.ofInstance and then memoize, and the
 * static isEnabled reads it through the single class-wide instance.
 */
package o;

public final class ArrayFeatureFlags implements ValueSupplier {
    private static final ArrayFeatureFlags instance = new ArrayFeatureFlags();
    private final ValueSupplier delegate;

    public ArrayFeatureFlags() {
        ValueSupplier valueSupplier = SupplierUtils.ofInstance(new ArrayFeatureFlagValuesImpl());
        this.delegate = SupplierUtils.memoize(valueSupplier);
    }

    public static boolean isEnabled() {
        return instance.getValue().isEnabled();
    }

    public final ArrayFeatureFlagValues getValue() {
        return (ArrayFeatureFlagValues) this.delegate.get();
    }

    @Override // app.ValueSupplier
    public final Object get() {
        return getValue();
    }
}
