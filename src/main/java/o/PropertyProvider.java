/*
 * Supplies a PropertyValue from a PropertyFactory wrapped in a cached provider, so get() and
 * getProperty() return what that cache yields; isPropertySet queries a private shared instance.
 */
package o;

public final class PropertyProvider implements ObjectProvider {
    private static final PropertyProvider INSTANCE = new PropertyProvider();
    private final ObjectProvider delegate;

    public PropertyProvider() {
        ObjectProvider provider = Providers.of(new PropertyFactory());
        this.delegate = Providers.cached(provider);
    }

    public static boolean isPropertySet() {
        return INSTANCE.getProperty().isSet();
    }

    public final PropertyValue getProperty() {
        return (PropertyValue) this.delegate.get();
    }

    @Override
    public final Object get() {
        return this.getProperty();
    }
}
