package o

import android.content.ComponentCallbacks

// Resolves a SloveniaReferenceParser.Result from the scope of the given component
class SloveniaResultProvider(private val callbacks: ComponentCallbacks) : () -> Any? {

    /**
     * Always null here, so the scope lookup runs unqualified and with no fallback.
     */
    private val qualifier: ScopeQualifier? = null
    private val callback: (() -> Any?)? = null

    override fun invoke(): Any? = ComponentScopes.scopeFor(callbacks).get(SloveniaReferenceParser.Result::class, qualifier, callback)
}
