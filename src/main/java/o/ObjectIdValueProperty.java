/*
 * Exposes a shared PropertyBasedObjectIdGenerator through static checks. Each call resolves the
 * generator through a supplier built from a new ObjectIdGeneratorValues.
 */
package o;

public final class ObjectIdValueProperty implements ValueSupplier {
    private static final ObjectIdValueProperty INSTANCE = new ObjectIdValueProperty();

    // Supplies the shared generator every static accessor reads from
    private final ValueSupplier delegate;

    public ObjectIdValueProperty() {
        ValueSupplier source = UnresolvedForwardReference.fromInstance(new ObjectIdGeneratorValues());
        this.delegate = UnresolvedForwardReference.wrapSupplier(source);
    }

    public static boolean isResolved() {
        PropertyBasedObjectIdGenerator generator = INSTANCE.getGenerator();
        return generator.write();
    }

    /**
     * Always reports true, whatever the generator does; a failure shows only as an exception
     * thrown from generator.resolve.
     */
    public static boolean resolve() {
        PropertyBasedObjectIdGenerator generator = INSTANCE.getGenerator();
        generator.resolve();
        return true;
    }

    /**
     * Reports the generator's pending state, while isResolved returns its write result instead.
     */
    public static boolean read() {
        PropertyBasedObjectIdGenerator generator = INSTANCE.getGenerator();
        return generator.isPending();
    }

    public final PropertyBasedObjectIdGenerator getGenerator() {
        return (PropertyBasedObjectIdGenerator) this.delegate.write();
    }

    @Override
    public final Object write() {
        return getGenerator();
    }
}
