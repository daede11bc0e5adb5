/*
 * Screen view whose visibility and enabled state follow two store-backed LiveData values for the
 * config's keys, observed with the presenter as lifecycle owner. It also listens on the screen
 * lifecycle channel and redraws an animated drawable when the screen is shown.
 */
package o

import android.view.View

class ScreenView(
    pad: PresenterContext,
    angle: ViewConfig
) : BaseScreenView(pad.requireContext(), angle, pad), ScreenEventListener {
    init {
        val enableData = FilteredLiveData(pad.store, angle.enabledKey)
        val visibilityData = FilteredLiveData(pad.store, angle.visibilityKey)
        val lifeCycleOwner: LifecycleHost = pad
        val view = this
        visibilityData.observe(lifeCycleOwner) { screenState: ScreenState? ->
            if (screenState == null || screenState.enabled) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
        enableData.observe(lifeCycleOwner) { screenState: ScreenState ->
            view.setEnabled(screenState.enabled)
        }
        pad.store.channel("SCREEN_LIFECYCLE")
            .addListener(lifeCycleOwner, this, "SCREEN_SHOWN")
    }

    override fun onScreenEvent(str: String, str2: String, str3: String?) {
        if ("SCREEN_LIFECYCLE" == str && drawable is FrameAnimation) {
            if ("SCREEN_SHOWN" == str2) {
                drawable.invalidateSelf()
            }
        }
    }
}
