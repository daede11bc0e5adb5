/*
 * Picks a Glide DataRewinder factory for a value. lookup first tries an exact match on the value's
 * class in the factories map. It then takes the first registered factory whose data class is a
 * supertype of that class, and otherwise falls back to a default that wraps the value unchanged.
 * The whole search and build run under this instance's lock.
 */
package o;

import com.bumptech.glide.load.data.DataRewinder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class FactoryRegistry {
    /**
     * Fallback factory: build wraps the value in a ValueHolder, but getDataClass throws, so
     * putting this factory into the factories map would make the assignability scan fail.
     */
    private static final DataRewinder.Factory<?> DEFAULT_FACTORY = new DataRewinder.Factory<Object>() {
        @Override
        public final DataRewinder<Object> build(Object obj) {
            return new ValueHolder(obj);
        }

        @Override
        public final Class<Object> getDataClass() {
            throw new UnsupportedOperationException("Not implemented");
        }
    };
    /**
     * A plain HashMap, so when several factories accept a value, which one the fallback scan picks
     * depends on unspecified iteration order.
     */
    public final Map<Class<?>, DataRewinder.Factory<?>> factories = new HashMap();

    public final <T> DataRewinder<T> lookup(T t) {
        DataRewinder rewinder;
        synchronized (this) {
            Objects.requireNonNull(t, "Argument must not be null");
            DataRewinder.Factory factory = this.factories.get(t.getClass());
            if (factory == null) {
                // Falls back to the first factory whose data class accepts the value.
                for (DataRewinder.Factory candidate : this.factories.values()) {
                    if (candidate.getDataClass().isAssignableFrom(t.getClass())) {
                        factory = candidate;
                        break;
                    }
                }
            }
            if (factory == null) {
                factory = DEFAULT_FACTORY;
            }
            rewinder = factory.build(t);
        }
        return rewinder;
    }

    /**
     * Rewinder for data that needs no rewinding: rewindAndGet returns the same object every time
     * and cleanup releases nothing.
     */
    static final class ValueHolder implements DataRewinder<Object> {
        private final Object value;

        ValueHolder(Object obj) {
            value = obj;
        }

        @Override
        public final Object rewindAndGet() {
            return value;
        }

        @Override
        public final void cleanup() {
        }
    }
}
