/*
 * Creates the SharedPrefsProvider by wrapping the scope's context in ContextWrapperImpl.
 */
package o

internal val sharedPrefsProviderDefinition: (Scope, ParametersHolder) -> SharedPrefsProvider =
    { scope: Scope, parametersHolder: ParametersHolder ->
        ContextWrapperImpl(contextOf(scope))
    }
