/*
 * Injection provider that always supplies the same fixed events name string, through one shared
 * instance created when its holder class is first used.
 */
package app;

import java.util.Objects;

public final class EventsNameProvider implements javax.inject.Provider<String> {

    public static final class InstanceHolder {
        public static final EventsNameProvider INSTANCE = new EventsNameProvider();
    }

    @Override
    public final String get() {
        // The null check is made on a constant literal, so it never throws.
        Objects.requireNonNull("com.google.android.datatransport.events", "Cannot return null from a non-@Nullable @Provides method");
        return "com.google.android.datatransport.events";
    }
}
