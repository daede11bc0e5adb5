package o

import android.content.ComponentCallbacks

// Resolves the dependency lazily from the scope of the given component.
class LogBytesServiceInjector(private val callbacks: ComponentCallbacks) : () -> Any? {
    /**
     * Neither qualifier nor default is read; lookups pass null for both.
     */
    private var qualifier: ScopeQualifier? = null
    private var default: (() -> Any?)? = null

    /**
     * Resolves LogBytesService on each call instead of caching it.
     */
    override fun invoke(): Any? = callbacks.componentScope()
        .get(LogBytesService::class, null, null)
}
