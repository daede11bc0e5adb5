/*
 * Holds a set of entries; membership checks lock on the registry instance.
 */
package app

class EntryRegistry {
    internal val entries: MutableSet<Entry> = mutableSetOf()

    fun contains(string: Entry) = synchronized(this) {
        entries.contains(string)
    }
}
