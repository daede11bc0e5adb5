/*
 * When invoked, supplies the StrokeDependency held in the Injection scope of the given component
 * callbacks.
 */
package o

import android.content.ComponentCallbacks

class ComponentCallbacksLambda(private val callbacks: ComponentCallbacks) : Function0<Any?> {
    private var extractor: InjectionQualifier? = null

    private var provider: Function0<Any?>? = null

    override fun invoke(): Any? {
        val search = Injection.scopeOf(callbacks)
        val key = StrokeDependency::class
        // Queries by class only, with null for the remaining two arguments.
        val pair = search.get(key, null, null)
        return pair
    }
}
