package hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount

import android.view.View
import android.view.ViewTreeObserver

// Runs once after the next layout pass, then unregisters itself.
class LayoutReadyListener(
  private val view: View,
  private val presenter: AEInputAmountPresenter
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    // Unregistering first keeps onLayoutReady to one call, since global layout fires on every
    // pass.
    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    presenter.onLayoutReady()
  }
}
