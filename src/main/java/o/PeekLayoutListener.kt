/*
 * Adds a view's measured height to the fragment's stored peek height after the first layout pass,
 * then passes the new total to the sheet behavior when one was given.
 */
package o

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Once laid out, adds the view's height to the peek height.
class PeekLayoutListener(
    private val view: View,
    private val mediaSession: BottomSheetFragment,
    private val behavior: BottomSheetBehavior<*>?
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first keeps the height from being added again on later layouts.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        BottomSheetFragment.setPeekHeight(mediaSession, BottomSheetFragment.getPeekHeight(mediaSession) + view.getMeasuredHeight())
        behavior?.IconCompatParcelizer(BottomSheetFragment.getPeekHeight(mediaSession))
    }
}
