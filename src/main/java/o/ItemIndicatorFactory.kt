/*
 * Builds an ItemActiveIndicatorShapeAppearance from a Boolean at parameter index 0 and an
 * ItemOnTouchListener resolved from the scope.
 */
package o

import org.koin.core.scope.Scope

object ItemIndicatorFactory : (Scope, ParametersHolder) -> ItemActiveIndicatorShapeAppearance {
    override fun invoke(scope: Scope, params: ParametersHolder) = ItemActiveIndicatorShapeAppearance(
        get = params.get(0, Boolean::class),
        account = scope.get(ItemOnTouchListener::class, null, null)
    )
}
