/*
 * Builds a SetupWithViewPager from a Boolean, a String and an ActionOtp at parameter indices 0 to
 * 2, plus a BoxErrorColor resolved from the scope.
 */
package o

import org.koin.core.scope.Scope

object SetupViewPagerFactory : (Scope, ParametersHolder) -> SetupWithViewPager {
    override fun invoke(scope: Scope, params: ParametersHolder) = SetupWithViewPager(
        fitMode = params.get(0, Boolean::class),
        appId = params.get(1, String::class),
        config = params.get(2, ActionOtp::class),
        boxStrokeErrorColor = scope.get(BoxErrorColor::class, null, null)
    )
}
