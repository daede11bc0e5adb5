/*
 * Provider that always returns EventStoreSchema.SCHEMA_VERSION; Holder.INSTANCE supplies one
 * shared instance, created on first access.
 */
package o;

public final class IntegerProvider implements javax.inject.Provider<Integer> {
    @Override // o.ValueProvider
    public final Integer get() {
        return EventStoreSchema.SCHEMA_VERSION;
    }

    public static final class Holder {
        public static final IntegerProvider INSTANCE = new IntegerProvider();
    }
}
