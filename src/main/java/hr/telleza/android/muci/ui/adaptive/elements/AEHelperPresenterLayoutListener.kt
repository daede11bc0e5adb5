package hr.telleza.android.muci.ui.adaptive.elements

import android.view.View
import android.view.ViewTreeObserver
import common.PickerViewPager as PagerView

/**
 * Requests a new layout of the view once, after the first global layout pass.
 */
class  AEHelperPresenterLayoutListener (private  val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first makes sure later layout passes do not trigger it again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        (view as PagerView)?.requestLayout()
    }
}
