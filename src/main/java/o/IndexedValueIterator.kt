package o

// Read-only iterator that walks the values by index
class IndexedValueIterator(private val values: IndexedValues) : Iterator<Any?> {
    private var position: Int = 0

    /**
     * size() is read on every call, so it tracks changes to values.
     */
    override fun hasNext() = position < values.size()

    override fun next(): Any? = values.get(position++)
}
