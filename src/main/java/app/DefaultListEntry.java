package app;

/** A default entry: o.ListEntryKeyFilter matches these when it is given no key. */
public interface DefaultListEntry extends ListEntry {
}
