package app;

/** An entry of the lists an EntryListCallback is told of, under its key (o.ListEntryKeyFilter matches it). */
public interface ListEntry {
    String getKey();
}
