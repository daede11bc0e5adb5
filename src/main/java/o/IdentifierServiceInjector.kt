package o

import android.content.ComponentCallbacks

// Resolves the dependency lazily from the scope of the given component.
class IdentifierServiceInjector(private val callbacks: ComponentCallbacks) : () -> Any? {
    /**
     * Neither qualifier nor default is read; lookups pass null for both.
     */
    private var qualifier: ScopeQualifier? = null
    private var default: (() -> Any?)? = null

    /**
     * Resolves IdentifierService on each call instead of caching it.
     */
    override fun invoke(): Any? = callbacks.componentScope()
        .get(IdentifierService::class, null, null)
}
