/*
 * Static accessors that read feature flags from one shared INSTANCE. getFlags casts whatever the
 * wrapped supplier returns to FeatureFlags. The supplier wraps a single FeatureFlagsImpl created
 * in the constructor, and get hands out the same object through ValueSupplier. The constructor is
 * public, so any other instance builds its own.
 */
package o;

public final class FeatureFlagsSupplier implements ValueSupplier {
    private static final FeatureFlagsSupplier INSTANCE = new FeatureFlagsSupplier();
    private final ValueSupplier supplier;

    public FeatureFlagsSupplier() {
        ValueSupplier flagsSupplier = SupplierUtils.ofInstance(new FeatureFlagsImpl());
        supplier = SupplierUtils.memoize(flagsSupplier);
    }

    // Evaluates the flag but always reports it as enabled.
    public static boolean alwaysEnabled() {
        INSTANCE.getFlags().isEnabled();
        return true;
    }

    public static boolean isActive() {
        return INSTANCE.getFlags().isActive();
    }

    public static boolean isAllowed() {
        return INSTANCE.getFlags().isAllowed();
    }

    public static boolean isSupported() {
        return INSTANCE.getFlags().isSupported();
    }

    public static boolean isAvailable() {
        return INSTANCE.getFlags().isAvailable();
    }

    @Override
    public final Object get() {
        return getFlags();
    }

    public final FeatureFlags getFlags() {
        return (FeatureFlags) supplier.get();
    }
}
