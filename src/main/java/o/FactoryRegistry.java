package o;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Maps data classes to factories that wrap a value in a Rewinder.
 */
public final class FactoryRegistry {
    /**
     * The fallback wraps and returns the value unchanged; its dataClass() throws, so it must never
     * sit in the factories map.
     */
    private static final Rewinder.Factory<?> DEFAULT_FACTORY = new Rewinder.Factory<Object>() {
        @Override
        public final Rewinder<Object> create(Object obj) {
            return new ValueHolder(obj);
        }

        @Override
        public final Class<Object> dataClass() {
            throw new UnsupportedOperationException("Not implemented");
        }
    };
    public final Map<Class<?>, Rewinder.Factory<?>> factories = new HashMap();

    /**
     * Lookup order is exact class, then the first assignable factory, then the default. The whole
     * lookup holds the instance lock.
     */
    public final <T> Rewinder<T> lookup(T t) {
        Rewinder rewinder;
        synchronized (this) {
            Objects.requireNonNull(t, "Argument must not be null");
            Rewinder.Factory factory = this.factories.get(t.getClass());
            if (factory == null) {
                // Falls back to the first factory whose data class accepts the value.
                for (Rewinder.Factory candidate : this.factories.values()) {
                    if (candidate.dataClass().isAssignableFrom(t.getClass())) {
                        factory = candidate;
                        break;
                    }
                }
            }
            if (factory == null) {
                factory = DEFAULT_FACTORY;
            }
            rewinder = factory.create(t);
        }
        return rewinder;
    }

    /**
     * Returns the same object on rewind; release does nothing.
     */
    static final class ValueHolder implements Rewinder<Object> {
        private final Object value;

        ValueHolder(Object obj) {
            value = obj;
        }

        @Override
        public final Object rewind() {
            return value;
        }

        @Override
        public final void release() {
        }
    }
}
