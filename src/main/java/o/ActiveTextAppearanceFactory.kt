/*
 * Builds an ItemTextAppearanceActive whose indicator is the ItemActiveIndicatorShapeAppearance
 * passed at parameter index 0.
 */
package o

import org.koin.core.scope.Scope

object ActiveTextAppearanceFactory : (Scope, ParametersHolder) -> ItemTextAppearanceActive {
    override fun invoke(scope: Scope, params: ParametersHolder) = ItemTextAppearanceActive(
        itemIndicator = params.get(0, ItemActiveIndicatorShapeAppearance::class)
    )
}
