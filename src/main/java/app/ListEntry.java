package app;

/** An entry of the lists an EntryListCallback is told of. */
public interface ListEntry {
}
