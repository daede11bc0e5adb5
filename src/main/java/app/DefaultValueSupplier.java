/*
 * Stateless singleton ObjectFactory whose create returns the result of PropertyValue$Any.read(),
 * called anew on each call.
 */
package app;

import o.PropertyValue$Any;

public final class DefaultValueSupplier implements ObjectFactory  {
    public static final DefaultValueSupplier INSTANCE;

    static {
        INSTANCE = new DefaultValueSupplier();
    }

    private DefaultValueSupplier() {}

    @Override
    public final Object create() {
        DefaultsConfig config = Defaults.config;
        return PropertyValue$Any.read();
    }
}
