/*
 * Lookup from a container type and field number to an extension entry. getInstance creates the
 * shared instance lazily with double-checked locking over a volatile field and leaves construction
 * to InstanceLoader. EMPTY is backed by an immutable empty map.
 */
package shared;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionLookup {
    static final ExtensionLookup EMPTY = new ExtensionLookup(true);
    public static final int NONE = 0;
    private static volatile ExtensionLookup instance;
    private final Map cache;

    public static ExtensionLookup getInstance() {
        ExtensionLookup registry = instance;
        if (registry != null) {
            return registry;
        }
        synchronized (ExtensionLookup.class) {
            registry = instance;
            if (registry != null) {
                return registry;
            }
            registry = InstanceLoader.read(ExtensionLookup.class);
            instance = registry;
            return registry;
        }
    }

    public final ExtensionEntry get(ContainerType container, int number) {
        // A new ExtensionKey is built for each call, so a match depends on ExtensionKey equality.
        // A missing key returns null.
        return (ExtensionEntry) this.cache.get(new ExtensionKey(container, number));
    }

    ExtensionLookup() {
        this.cache = new HashMap<>();
    }

    ExtensionLookup(boolean empty) {
        this.cache = Collections.emptyMap();
    }
}
