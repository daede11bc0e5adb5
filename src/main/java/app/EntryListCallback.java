package app;

import java.util.List;

/**
 * Callback for loaded or changed ListEntry lists, lists loaded for a given key, and lists of keys.
 */
public interface EntryListCallback {
    void onEntriesLoaded(List<? extends ListEntry> entries, boolean flag);

    void onEntriesChanged(List<? extends ListEntry> entries);

    void onEntriesLoadedFor(String key, List<? extends ListEntry> entries, boolean flag);

    void onKeysLoaded(List<String> keys);
}
