/*
 * Returns a new TabRippleColorResource on each call, reading neither scope nor parameters.
 */
package o

import org.koin.core.scope.Scope

object TabRippleColorFactory : (Scope, ParametersHolder) -> TabRippleColorResource {
    override fun invoke(scope: Scope, params: ParametersHolder) = TabRippleColorResource()
}
