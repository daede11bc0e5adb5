package o

import android.content.ComponentCallbacks

class ComponentCallbacksEndIconLambda(private val callbacks: ComponentCallbacks) : Function0<Any?> {
    private var extractor: InjectionQualifier? = null

    private var provider: Function0<Any?>? = null

    /**
     * Looks up EndIconDependency in the callbacks' scope on each call, without qualifier.
     */
    override fun invoke(): Any? {
        val search = Injection.scopeOf(callbacks)
        val key = EndIconDependency::class
        val pair = search.get(key, null, null)
        return pair
    }
}
