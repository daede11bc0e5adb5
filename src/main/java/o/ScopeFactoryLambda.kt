/*
 * Supplies a ScopeApi by building a new Scope around the scope's Android context.
 */
package o

import android.content.Context

internal object ScopeFactoryLambda : Function2<DefinitionScope, ParamsHolder, ScopeApi> {
    override fun invoke(scope: DefinitionScope, params: ParamsHolder): ScopeApi {
        return Scope(ContextLookup.androidContext(scope) as Context)
    }
}
