package o

/** Values read by position, as an [IndexedValueIterator] walks them. */
interface IndexedValues {
    fun size(): Int

    fun get(index: Int): Any?
}
