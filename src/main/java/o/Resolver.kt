/*
 * Contract for resolving cached resources by key, optionally with a delegate, reporting results to
 * a settable listener.
 */
package o

interface Resolver {

    fun setListener(listener: Listener?)

    fun resolve(moduleMessage: CacheKey, delegate: CachedResource<*>): CachedResource<*>?

    fun resolveFirst(moduleMessage: CacheKey): CachedResource<*>?

    fun update(delegateId: Int)

    fun reset()

    interface Listener {
        fun onResolved(route: CachedResource<*>)
    }
}
