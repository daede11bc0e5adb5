package o

/**
 * Mutable [TypedValues] implementation, a wrapper around a [Map].
 */
public class TypedMap(other: TypedValues = TypedValues.Empty) : TypedValues() {

    /**
     * Copies the entries of the given values so later sets here do not alter the source map.
     */
    init {
        map.putAll(other.map)
    }

    override fun <T> get(key: TypedValues.Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T
    }

    /**
     * A null response is stored as a value, so get returns null either way.
     */
    public fun <T> set(key: TypedValues.Key<T>, response: T?) {
        map[key] = response
    }
}
