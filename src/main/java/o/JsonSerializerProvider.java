/*
 * Provider that builds a new JsonSerializer$None on every get call; the null check cannot fail on
 * a freshly created object.
 */
package o;

import java.util.Objects;

public final class JsonSerializerProvider implements Provider<JsonSerializer> {
    @Override
    public final JsonSerializer get() {
        JsonSerializer$None serializer = new JsonSerializer$None();
        Objects.requireNonNull(serializer, "Cannot return null from a non-@Nullable @Provides method");
        return serializer;
    }

    /**
     * Holds one shared provider, created when Holder is first used.
     */
    public static final class Holder {
        public static final JsonSerializerProvider INSTANCE = new JsonSerializerProvider();
    }
}
