/*
 * Definition that returns the TraceFileProviderImpl object itself on every call, ignoring scope
 * and parameters.
 */
package o

internal object QueueFileLogStoreLogBytesClosure1x2 : (Scope, ParametersHolder) -> TraceFileProvider {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TraceFileProvider =
        TraceFileProviderImpl
}
