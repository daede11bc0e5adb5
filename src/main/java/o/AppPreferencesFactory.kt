/*
 * Creates the AppIdentifier as an AppPreferences built over the scope's context.
 */
package o

internal val appIdentifierDefinition: (Scope, ParametersHolder) -> AppIdentifier =
    { scope: Scope, parametersHolder: ParametersHolder ->
        AppPreferences(contextOf(scope))
    }
