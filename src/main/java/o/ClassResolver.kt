package o

import java.util.concurrent.ConcurrentHashMap

/**
 * Class and method cache of the hidden-call code (as [ReflectionCache]): a class named by three
 * numbers is not resolved in this build (no decoder), so the call stops with an exception.
 */
object ClassResolver {
    @JvmField
    val methodCache: MutableMap<Int, Any> = ConcurrentHashMap()

    @JvmStatic
    fun loadClass(index: Int, key: Char, seed: Int): Any =
        throw ClassNotFoundException("class reference ($index, ${key.code}, $seed) is not resolved in this build")
}
