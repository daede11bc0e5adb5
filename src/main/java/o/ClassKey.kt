package o

/**
 * ReflectionHelper under the names other callers give it: a class stood for by three numbers, and
 * the cache of members looked up on it. No such reference resolves (see ReflectionHelper).
 */
object ClassKey {
    @JvmField
    val `MediaSessionCompat$QueueItem$1`: MutableMap<Int, Any> = ReflectionHelper.methodCache

    @JvmField
    val memberCache: MutableMap<Int, Any> = ReflectionHelper.methodCache

    @JvmField
    val constructorCache: MutableMap<Int, Any> = ReflectionHelper.methodCache

    @JvmField
    val cache: MutableMap<Int, Any> = ReflectionHelper.methodCache

    @JvmStatic
    fun RemoteActionCompatParcelizer(length: Int, key: Char, offset: Int): Any =
        ReflectionHelper.loadClass(length, key, offset)

    @JvmStatic
    fun resolve(length: Int, key: Char, offset: Int): Any = ReflectionHelper.loadClass(length, key, offset)

    @JvmStatic
    fun resolveClass(length: Int, key: Char, offset: Int): Any = ReflectionHelper.loadClass(length, key, offset)

    @JvmStatic
    fun lookupClass(length: Int, key: Char, offset: Int): Any = ReflectionHelper.loadClass(length, key, offset)
}
