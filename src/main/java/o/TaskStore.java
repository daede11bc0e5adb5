/*
 * Holds items by key, clearing an item when another replaces it and clearing every item on
 * clear().
 */
package o;

import java.util.HashMap;

public class TaskStore {
    final HashMap<String, StoredItem> entries;

    public TaskStore() {
        this.entries = new HashMap<>();
    }

    final void put(String key, StoredItem item) {
        // an item replaced under the same key is cleared
        StoredItem previous = this.entries.put(key, item);
        if (previous != null) {
            previous.onCleared();
        }
    }

    final StoredItem get(String key) {
        return this.entries.get(key);
    }

    public final void clear() {
        for (StoredItem item : this.entries.values()) {
            item.clear();
        }
        // Each item is cleared before the map is emptied, so get returns null afterwards.
        this.entries.clear();
    }
}
