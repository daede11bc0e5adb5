/*
 * When invoked, supplies the EndIconDependency found in the scope tied to the given component
 * callbacks.
 */
package o

import android.content.ComponentCallbacks
import shared.ComponentScopes

class ComponentCallbacksEndIconLambda(private val callbacks: ComponentCallbacks) : Function0<Any?> {
    private var extractor: Qualifier? = null

    private var provider: Function0<Any?>? = null

    override fun invoke(): Any? {
        val search = ComponentScopes.scopeOf(callbacks)
        val key = EndIconDependency::class
        // Looks up by class alone, passing null for the other two arguments.
        val pair: Any? = search.get(key, null, null)
        return pair
    }
}
