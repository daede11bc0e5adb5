/*
 * Boolean property delegate that acts after each assignment of false. It passes the provider's
 * pending portrait scale to the screen handler, then reports the portrait as shown.
 */
package o

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class IconVisibilityObserver(
    initialValue: Boolean,
    private val provider: CrashlyticsNativeComponentDeferredProxy.MissingNativeSessionFileProvider
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {

        val marginSide: Boolean = newValue

        // Once the flag turns off, hand the pending portrait scale to the screen handler
        if (!marginSide) {
            val buffer: PortraitScale? = provider.portraitOf()

            if (buffer != null) {

                provider.screenHandler()?.show(buffer)
                // Runs even when screenHandler is null, so the portrait is marked shown without
                // being displayed.
                provider.onPortraitShown()
            }
        }
    }
}
