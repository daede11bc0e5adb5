/*
 * Supplies FileReferences built from the scope's Android context and that context's resources.
 */
package o

import android.content.Context

internal object TintListLambda : Function2<DefinitionScope, ParamsHolder, FileReferences> {
    override fun invoke(scope: DefinitionScope, params: ParamsHolder): FileReferences {
        // The context must also implement ServiceIdentity, or this cast throws ClassCastException.
        return FileReferencesImpl(ContextLookup.androidContext(scope) as ServiceIdentity,
            (ContextLookup.androidContext(scope) as Context).resources)
    }
}
