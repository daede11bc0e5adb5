/*
 * Supplies a HelperText by wrapping the scope's Android context in a new HelperTextImpl per call.
 */
package o

import android.content.Context

internal object LongClickListenerLambda : Function2<DefinitionScope, ParamsHolder, HelperText> {
    override fun invoke(scope: DefinitionScope, params: ParamsHolder): HelperText {
        return HelperTextImpl(ContextLookup.androidContext(scope) as Context)
    }
}
