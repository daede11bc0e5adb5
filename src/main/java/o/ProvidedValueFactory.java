/*
 * Factory that returns the ProvidedValue singleton and fails fast with a NullPointerException if
 * that field is null; InstanceHolder creates the factory lazily on first access.
 */
package o;

import java.util.Objects;

public final class ProvidedValueFactory implements ValueFactory<ProvidedValue> {

    public static final class InstanceHolder {
        public static final ProvidedValueFactory INSTANCE = new ProvidedValueFactory();
    }

    @Override
    public final Object get() {
        ProvidedValue value = ProvidedValue.INSTANCE;
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
