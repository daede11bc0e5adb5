/*
 * Serves a FeatureFlagValues object through the ValueSupplier interface: the constructor builds
 * one values object and wraps it with SupplierUtils.ofInstance and then memoize, and the static
 * isEnabled reads it through the single class-wide instance.
 */
package o;

public final class FeatureFlags implements ValueSupplier {
    private static final FeatureFlags instance = new FeatureFlags();
    private final ValueSupplier delegate;

    public FeatureFlags() {
        ValueSupplier valueSupplier = SupplierUtils.ofInstance(new FeatureFlagValuesImpl());
        this.delegate = SupplierUtils.memoize(valueSupplier);
    }

    public static boolean isEnabled() {
        return instance.getValue().isEnabled();
    }

    public final FeatureFlagValues getValue() {
        return (FeatureFlagValues) this.delegate.get();
    }

    @Override // app.ValueSupplier
    public final Object get() {
        return getValue();
    }
}
