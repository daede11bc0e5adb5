/*
 * Looks up a SloveniaReferenceParser.Result from the scope of the given component each time it is
 * invoked.
 */
package o

import android.content.ComponentCallbacks
import com.microblink.entities.parsers.photopay.slovenia.reference.SloveniaReferenceParser
import shared.ComponentScopes

// Resolves a SloveniaReferenceParser.Result from the scope of the given component
class SloveniaResultProvider(private val callbacks: ComponentCallbacks) : () -> Any? {

    private val qualifier: ScopeQualifier? = null
    private val callback: (() -> ParametersHolder)? = null

    /**
     * With qualifier and callback both null, the lookup uses the type alone; the provider keeps no
     * result between calls.
     */
    override fun invoke(): Any? = ComponentScopes.scopeOf(callbacks).get(SloveniaReferenceParser.Result::class, qualifier, callback)
}
