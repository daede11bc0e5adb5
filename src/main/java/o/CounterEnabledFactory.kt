/*
 * Builds a CounterEnabled from a ConfigEntry and a Contents, both resolved from the scope, without
 * reading call parameters.
 */
package o

import org.koin.core.scope.Scope

object CounterEnabledFactory : (Scope, ParametersHolder) -> CounterEnabled {
    override fun invoke(scope: Scope, params: ParametersHolder) = CounterEnabled(
        entry = scope.get(ConfigEntry::class, null, null),
        contents = scope.get(Contents::class, null, null)
    )
}
