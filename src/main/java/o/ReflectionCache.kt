package o

import java.util.concurrent.ConcurrentHashMap

/**
 * The hidden-call code's class and method cache: callers name a class by three numbers and keep
 * the methods they looked up under a key. Nothing here turns the numbers back into a class (no
 * decoder is part of this build), so a lookup by numbers fails and the job calling it stops there.
 */
object ReflectionCache {
    @JvmField
    val methodCache: MutableMap<Int, Any> = ConcurrentHashMap()

    @JvmStatic
    fun loadClass(index: Int, key: Char, seed: Int): Any =
        throw ClassNotFoundException("class reference ($index, ${key.code}, $seed) is not resolved in this build")
}
