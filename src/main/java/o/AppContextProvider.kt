/*
 * Yields the ApplicationHolder by casting the scope context's applicationContext to AppContext.
 */
package o

internal val applicationHolderDefinition: (Scope, ParametersHolder) -> ApplicationHolder =
    { scope: Scope, parametersHolder: ParametersHolder ->
        (contextOf(scope).applicationContext
                as AppContext)
    }
