/*
 * Uses an ArrayList of KeyValue as a map keyed by name. add and addAll both go through update,
 * which replaces an entry with the same name. It removes the entry when the new value is null and
 * appends otherwise. Indexed inserts throw.
 */
package app

internal class KeyValueList : ArrayList<KeyValue> {
    constructor() : super()
    constructor(c: Collection<KeyValue>?) : super(c ?: ArrayList<KeyValue>())

    override fun add(index: Int, element: KeyValue) {
        throw RuntimeException("Not supported")
    }

    override fun add(param: KeyValue): Boolean {
        return update(param)
    }

    override operator fun contains(element: KeyValue): Boolean = indexOf(element) >= 0

    override fun indexOf(element: KeyValue): Int {
        for ((i, v) in withIndex()) {
            // Both names must be non-null or the !! throws; the identity check runs first, so the
            // same instance matches without reading names.
            if (v === element || v.name!! == element.name!!)
                return i
        }
        return -1
    }

    override fun lastIndexOf(element: KeyValue): Int {
        var i = size - 1
        if (i >= 0) {
            do {
                // Unlike indexOf, this compares with equals, so two entries with the same name and
                // different values do not match here.
                if (element == this[i]) return i
            } while (--i >= 0)
        }
        return -1
    }

    override fun remove(param: KeyValue): Boolean {
        return super.remove(param)
    }

    fun updateValue(key: String, newValue: String?): Boolean {
        return update(KeyValue(key, newValue))
    }

    /**
     * Returns true when an entry was replaced or removed, or a non-null entry was appended. A
     * null-valued param for an absent name changes nothing and returns false.
     */
    fun update(param: KeyValue): Boolean {
        val index = indexOf(param)
        if (index >= 0) {
            if (param.value != null)
                (this as ArrayList<KeyValue>).set(index, param)
            else
                (this).removeAt(index)
            return true
        }
        else {
            return if (param.value != null) super.add(param) else false
        }
    }

    fun containsKey(key: String): Boolean {
        for (param in this) {
            if (key == param.name) {
                return true
            }
        }
        return false
    }

    override fun addAll(elements: Collection<KeyValue>): Boolean {
        // Reserves room for the case where every element is appended as new.
        super.ensureCapacity(size + elements.size)
        var anyChanged = false
        for (element in elements) {
            if (update(element)) {
                anyChanged = true
            }
        }
        return anyChanged
    }

    override fun addAll(index: Int, elements: Collection<KeyValue>): Boolean {
        throw RuntimeException("Not supported")
    }

    override fun containsAll(elements: Collection<KeyValue>): Boolean {
        for (value in elements) {
            if (!contains(value)) {
                return false
            }
        }
        return true
    }
}
