/*
 * Function object that returns a map entry's Int key, typed as nullable.
 */
package o

internal object CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProviderClosure : (MutableMap.MutableEntry<Int, String>) -> Int? {
    override fun invoke(it: MutableMap.MutableEntry<Int, String>): Int? {
        return it.key
    }
}
