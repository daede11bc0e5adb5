/*
 * Definition that resolves the Android Context from the given scope and wraps it in a new
 * ContextProcessInfoSource, ignoring the parameters.
 */
package o

import android.content.Context

internal object QueueFileLogStoreLogBytesClosure1x1 : (Scope, ParametersHolder) -> ValueSource<ProcessInfo> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ValueSource<ProcessInfo> {
        val context = scope.resolve<Context>(Context::class, null, null)
        return ContextProcessInfoSource(context)
    }
}
