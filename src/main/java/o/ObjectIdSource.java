/*
 * Singleton supplier whose get returns ValueLookup.currentValue() on each call; the private
 * constructor leaves INSTANCE as the only instance.
 */
package o;

public final class ObjectIdSource implements ValueSupplier {
    public static final ObjectIdSource INSTANCE = new ObjectIdSource();

    @Override // o.ValueSupplier
    public final Object get() {
        ComponentHandle handle = ComponentHolder.instance;
        return ValueLookup.currentValue();
    }

    private ObjectIdSource() {
    }
}
