/*
 * Builds a BoxStrokeColor from an ActionOtp at parameter index 0 and a BoxErrorColor resolved from
 * the scope.
 */
package o

import org.koin.core.scope.Scope

object BoxStrokeColorFactory : (Scope, ParametersHolder) -> BoxStrokeColor {
    override fun invoke(scope: Scope, params: ParametersHolder) = BoxStrokeColor(
       config = params.get(0, ActionOtp::class),
       boxStrokeErrorColor = scope.get(BoxErrorColor::class, null, null)
    )
}
