/*
 * Maps cache keys to lowercase hex SHA-256 strings and memoizes up to 1000 results in a bounded
 * LRU cache. On a miss, get borrows a pooled MessageDigest wrapper, lets the key write its bytes
 * into it, hex-encodes the digest and releases the wrapper. The cache lock is held only around
 * each read and each write, so two threads that miss on the same key can both compute it.
 */
package o

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import com.bumptech.glide.load.Key as CacheKey
import com.bumptech.glide.util.LruCache as BoundedCache
import com.bumptech.glide.util.Util as HexEncoding
import com.bumptech.glide.util.pool.FactoryPools as ObjectPools
import com.bumptech.glide.util.pool.StateVerifier as StateChecker

class DigestCache {
    private val cache =
            BoundedCache<CacheKey, String>(1000L)

    /**
     * The thread-safe pool keeps up to 10 released Digest objects and calls the factory for a new
     * one whenever it is empty.
     */
    private val digestPool = ObjectPools.threadSafe(10, object : ObjectPools.Factory<Digest> {
        override fun create(): Digest {
            return createDigest()
        }

        private fun createDigest(): Digest {
            try {
                return Digest(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                // A JVM without SHA-256 makes every pool creation fail with this unchecked
                // exception.
                throw RuntimeException(e)
            }

        }
    })

    fun get(key: CacheKey): String {
        var result: String? = synchronized(cache) {
            cache.get(key)
        }

        if (result == null) {
            result = computeDigest(key)
        }

        // The put also runs on a hit, re-inserting the found value, which counts as recent use in
        // the LRU order.
        synchronized(cache) {
            cache.put(key, result)
        }

        return result
    }

    private fun computeDigest(key: CacheKey): String {
        val digest = Objects.requireNonNull<Digest>(digestPool.acquire(), "Argument must not be null")
        try {
            // The key writes whatever identifies it into the shared MessageDigest, so equal keys
            // must write equal bytes for cache hits to match.
            key.updateDiskCacheKey(digest.messageDigest)
            // digest() also resets the MessageDigest, so the instance goes back to the pool with
            // no leftover input.
            return HexEncoding.sha256BytesToHex(digest.messageDigest.digest())
        } finally {
            // The digest is returned to the pool even if updateDiskCacheKey throws.
            digestPool.release(digest)
        }
    }

    /**
     * Pooled wrapper whose StateVerifier lets the pool track whether this instance is currently
     * acquired or released.
     */
    internal class Digest(val messageDigest: MessageDigest) : ObjectPools.Poolable {

        private val pool = StateChecker.newInstance()

        override fun getVerifier(): StateChecker {
            return pool
        }
    }
}
