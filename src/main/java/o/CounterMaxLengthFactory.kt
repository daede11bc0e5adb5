/*
 * Builds a CounterMaxLength from the ConfigEntry resolved from the scope, without reading call
 * parameters.
 */
package o

import org.koin.core.scope.Scope

object CounterMaxLengthFactory : (Scope, ParametersHolder) -> CounterMaxLength {
    override fun invoke(scope: Scope, params: ParametersHolder) = CounterMaxLength(
        config = scope.get(ConfigEntry::class, null, null)
    )
}
