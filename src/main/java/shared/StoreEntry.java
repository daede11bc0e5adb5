package shared;

/** What a KeyValueStore hands back for a key it writes. */
public interface StoreEntry {
}
