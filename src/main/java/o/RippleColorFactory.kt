/*
 * Builds an ItemRippleColor from three Booleans at parameter indices 0, 1 and 2, used as
 * imageOnly, title and description, plus Contents and ConfigEntry from the scope.
 */
package o

import org.koin.core.scope.Scope

object RippleColorFactory : (Scope, ParametersHolder) -> ItemRippleColor {
    override fun invoke(scope: Scope, params: ParametersHolder) = ItemRippleColor(
        imageOnly = params.get(0, Boolean::class),
        title = params.get(1, Boolean::class),
        description = params.get(2, Boolean::class),
        contents = scope.get(Contents::class, null, null),
        entry = scope.get(ConfigEntry::class, null, null)
    )
}
