/*
 * Supplies an Identifier by wrapping the scope's Android context in a new IdentifierFactory per
 * call.
 */
package o

import android.content.Context

internal object IconResolverLambda : Function2<DefinitionScope, ParamsHolder, Identifier> {
    override fun invoke(scope: DefinitionScope, params: ParamsHolder): Identifier {
        return IdentifierFactory(ContextLookup.androidContext(scope) as Context)
    }
}
