/*
 * Builds a LocalEventStore from five injected sources each time get() is called. Nothing is
 * cached, so every call yields a fresh store.
 */
package app;

public final class ContainedFactory implements InstanceFactory<LocalEventStore> {
    private final ValueSource<TimeSource> firstProvider;
    private final ValueSource<TimeSource> secondProvider;
    private final ValueSource<StoreConfig> thirdProvider;
    private final ValueSource<DatabaseSchema> fourthProvider;
    private final ValueSource<String> fifthProvider;

    public ContainedFactory(ValueSource<TimeSource> firstProvider, ValueSource<TimeSource> secondProvider, ValueSource<StoreConfig> thirdProvider, ValueSource<DatabaseSchema> fourthProvider, ValueSource<String> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        // The first four sources are resolved now and their current values passed in. The fifth
        // source is handed over unresolved, so the store reads that String itself whenever it
        // needs it.
        return new LocalEventStore(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider);
    }
}
