/*
 * Builds the handler for a screen spec by dispatching on its screen type string to one factory per
 * supported type. Each branch casts the spec to the class named by that string, so a spec whose
 * string and class disagree fails with a ClassCastException.
 */
package o

import android.content.Context
import android.util.ArrayMap
import app.AEScreenBottomNavigationFragment
import app.AEScreenGenerateCode

object CrashlyticsOriginAnalyticsEventLogger : ScreenRegistry<ScreenSpec, ScreenHandler<*, *>> {

    @JvmStatic
    val origins: Map<String, String> = ArrayMap(5)

    override fun create(
        spec: ScreenSpec,
        listener: ScreenListener,
        context: Context
    ): ScreenHandler<*, *> {

        // Matching is exact and case-sensitive. For example, "AEScreenModal" casts to
        // AEScreenModal and goes to ModalFactory, the only branch that also receives the context.
        return when (spec.screenType()) {
            "AEScreenPanel" -> PanelFactory.create(spec as AEScreenPanel, listener)

            "AEScreenSwipeableHeaders" -> BlockingAnalyticsEventLogger.create(spec as AEScreenSwipeableHeaders, listener)

            "AEScreenParallax" -> ParallaxScreenFragment.newInstance(spec as AEScreenParallax, listener)

            "AEScreenModal" -> ModalFactory.create(spec as AEScreenModal, listener, context)

            "AEScreenModalPullUp" -> ModalPullUpFactory.create(spec as AEScreenModalPullUp, listener)

            "AEScreenBottomNavigation" -> AEScreenBottomNavigationFragment.create(spec as AEScreenBottomNavigation, listener)

            "AEScreenGenerateCode" -> DevelopmentPlatformProvider.create(spec as AEScreenGenerateCode, listener)

            else -> {
                // Unlisted types get no default handler; creation fails instead.
                throw IllegalStateException("Screen type not supported")
            }
        }
    }
}
