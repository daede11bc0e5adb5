/*
 * Supplies a SessionWriter by wrapping the scope's Android context in a new SessionWriterImpl per
 * call.
 */
package o

import android.content.Context

internal object SessionBuilderLambda : Function2<DefinitionScope, ParamsHolder, SessionWriter> {
    override fun invoke(scope: DefinitionScope, params: ParamsHolder): SessionWriter {
        return SessionWriterImpl(ContextLookup.androidContext(scope) as Context)
    }
}
