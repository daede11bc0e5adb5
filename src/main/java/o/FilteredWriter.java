package o;

/**
 * Until a real delegate is set, delegate is NULL_WRITER and handlers queue up in pending. After
 * that, handlers run immediately.
 */
final class FilteredWriter<T> implements ValueProvider<T>, DeferredProvider<T> {
    static final ValueProvider<Object> NULL_WRITER = () -> null;
    private static final DeferredProvider.Handler<Object> NOOP_HANDLER = DeferredHandlers.NOOP;
    DeferredProvider.Handler<T> pending;
    volatile ValueProvider<T> delegate;

    private FilteredWriter(DeferredProvider.Handler<T> initialHandler, ValueProvider<T> delegate2) {
        this.pending = initialHandler;
        this.delegate = delegate2;
    }

    @SuppressWarnings("unchecked")
    static <T> FilteredWriter<T> create() {
        return (FilteredWriter<T>) new FilteredWriter<>(NOOP_HANDLER, NULL_WRITER);
    }

    static <T> FilteredWriter<T> create(ValueProvider<T> tValueProvider) {
        return new FilteredWriter<>(null, tValueProvider);
    }

    @Override // o.DeferredProvider
    public final void whenAvailable(DeferredProvider.Handler<T> handler) {
        ValueProvider<T> value = this.delegate;
        ValueProvider<Object> objectValueProvider = NULL_WRITER;
        // A fast path without locking. The read of the volatile field is repeated under the lock,
        // because another thread may have published the delegate in between.
        if (value != objectValueProvider) {
            handler.handle(value);
            return;
        }
        ValueProvider<T> value2 = null;
        synchronized (this) {
            value = this.delegate;
            if (value == objectValueProvider) {
                DeferredProvider.Handler<T> origHandler = this.pending;
                // Chains onto the earlier handlers so every handler runs, oldest first, once the
                // value is ready.
                this.pending = w -> chain(origHandler, handler, w);
            } else {
                value2 = value;
            }
        }
        if (value2 != null) {
            // Runs outside the lock so the handler cannot hold the monitor.
            handler.handle(value);
        }
    }

    static void chain(DeferredProvider.Handler origHandler, DeferredProvider.Handler newHandler, ValueProvider w) {
        origHandler.handle(w);
        newHandler.handle(w);
    }

    static void noop() {
    }

    @Override // o.ValueProvider
    public final T get() {
        return this.delegate.get();
    }
}
