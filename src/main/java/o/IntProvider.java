/*
 * Singleton supplier that reads a value from ValueSource and returns it cast to int, boxed as
 * Integer.
 */
package o;

public final class IntProvider implements ValueSupplier {

    private IntProvider() {
    }

    public final static IntProvider INSTANCE = new IntProvider();

    @Override
    public final Object get() {
        RuntimeConfig config = RuntimeConfigHolder.config;
        return (int) ValueSource.readValue();
    }
}
