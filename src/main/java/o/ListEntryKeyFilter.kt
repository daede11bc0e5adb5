package o

// Matches entries with the given key, or default entries when no key is given.
class ListEntryKeyFilter(private val key: String?) : Function1<ListEntry, Boolean> {
    operator fun invoke(nativeSet: ListEntry): Boolean {
        return if (key != null) {
            nativeSet.key == key
        } else {
            nativeSet is DefaultListEntry
        }
    }
}
