/*
 * Supplies one FlagSet built from a FlagSetImpl and wrapped with Suppliers.memoize behind the
 * ValueSupplier interface; isFlagEnabled asks the static instance.
 */
package app;

public final class FlagSetSupplier implements ValueSupplier {
    private static final FlagSetSupplier INSTANCE = new FlagSetSupplier();
    private final ValueSupplier cached;

    public FlagSetSupplier() {
        ValueSupplier delegate = Suppliers.ofInstance(new FlagSetImpl());
        this.cached = Suppliers.memoize(delegate);
    }

    public static boolean isFlagEnabled() {
        return INSTANCE.getFlags().isEnabled();
    }

    public final FlagSet getFlags() {
        // The cast relies on the wrapped supplier yielding a FlagSet.
        return (FlagSet) this.cached.get();
    }

    @Override
    public final Object get() {
        return getFlags();
    }
}
