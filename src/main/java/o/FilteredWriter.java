/*
 * Supplies a value through a Provider that may not be ready yet, and lets callers register
 * handlers until it is. The marker NULL_WRITER in delegate means the value is not yet available.
 * While it is set, whenAvailable chains each handler onto pending under the object's lock, so
 * queued handlers run in registration order, all with the same provider. Once delegate holds any
 * other provider, handlers receive it at once.
 */
package o;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

final class FilteredWriter<T> implements Provider<T>, Deferred<T> {
    static final Provider<Object> NULL_WRITER = () -> null;
    private static final Deferred.DeferredHandler<Object> NOOP_HANDLER = w -> noop();
    Deferred.DeferredHandler<T> pending;
    /**
     * Volatile so that whenAvailable can read it without the lock on its fast path.
     */
    volatile Provider<T> delegate;

    private FilteredWriter(Deferred.DeferredHandler<T> initialHandler, Provider<T> delegate2) {
        this.pending = initialHandler;
        this.delegate = delegate2;
    }

    @SuppressWarnings("unchecked")
    static <T> FilteredWriter<T> create() {
        // Starts unavailable, with a no-op handler at the head of the chain.
        return (FilteredWriter<T>) new FilteredWriter<>(NOOP_HANDLER, NULL_WRITER);
    }

    static <T> FilteredWriter<T> create(Provider<T> tValueProvider) {
        // Already available, so no handler chain is needed.
        return new FilteredWriter<>(null, tValueProvider);
    }

    @Override // o.DeferredProvider
    public final void whenAvailable(Deferred.DeferredHandler<T> handler) {
        Provider<T> value = this.delegate;
        Provider<Object> objectValueProvider = NULL_WRITER;
        if (value != objectValueProvider) {
            handler.handle(value);
            return;
        }
        Provider<T> value2 = null;
        // Rechecks under the lock because delegate may have changed since the unlocked read.
        synchronized (this) {
            value = this.delegate;
            if (value == objectValueProvider) {
                Deferred.DeferredHandler<T> origHandler = this.pending;
                this.pending = w -> chain(origHandler, handler, w);
            } else {
                value2 = value;
            }
        }
        if (value2 != null) {
            handler.handle(value);
        }
    }

    static void chain(Deferred.DeferredHandler origHandler, Deferred.DeferredHandler newHandler, Provider w) {
        origHandler.handle(w);
        newHandler.handle(w);
    }

    static void noop() {
    }

    @Override // o.ValueProvider
    public final T get() {
        // While delegate still holds NULL_WRITER, this returns null.
        return this.delegate.get();
    }
}
