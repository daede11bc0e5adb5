package app

/**
 * Values looked up by typed [Key]s.
 */
abstract class Extras {

    /**
     * A LinkedHashMap keeps insertion order when the map is iterated. get is abstract, so a
     * subclass decides whether it reads this map.
     */
    @JvmField
    val extras: MutableMap<Key<*>, Any?> = LinkedHashMap()

    /** Looks up the value stored for [key]. */
    abstract fun <T> get(key: Key<T>): T?

    /** Holds no values; every lookup returns `null`. */
    object Empty : Extras() {
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }

    /**
     * The type parameter ties a key to the type of value that get returns for it.
     */
    interface Key<T>
}
