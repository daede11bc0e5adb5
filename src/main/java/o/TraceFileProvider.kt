package o

import android.content.ComponentCallbacks

// Resolves a TraceFile from the scope of the given component
class TraceFileProvider(private val callbacks: ComponentCallbacks) : () -> Any? {

    /**
     * Both stay null, so the lookup uses no qualifier and no fallback callback.
     */
    private val qualifier: ScopeQualifier? = null
    private val callback: (() -> Any?)? = null

    override fun invoke(): Any? = ComponentScopes.scopeFor(callbacks).get(TraceFile::class, qualifier, callback)
}
