package o

import android.content.Context

internal object AppContextLambda : Function2<DefinitionScope, ParamsHolder, Any?> {
    override fun invoke(scope: DefinitionScope, params: ParamsHolder): Any? {
        // Requires the application object to be a MainApplication, otherwise the cast
        // throws ClassCastException.
        return ((ContextLookup.androidContext(scope) as Context)
            .applicationContext as MainApplication)
            .fetchData()
    }
}
