/*
 * Grows the bottom sheet's collapsed area once the anchored view has been measured. It reads the
 * peek height stored on the fragment, adds the view's height plus the anchor's vertical margins,
 * and writes the sum back. It then hands the new total to the sheet behavior and adds the same
 * amount to the padding view's bottom.
 */
package o

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Once laid out, adds the view's height and the anchor's vertical margins to the peek height and the bottom padding.
class AnchorLayoutListener(
    private val view: View,
    private val mediaSession: BottomSheetFragment,
    private val behavior: BottomSheetBehavior<*>?,
    private val container: ViewGroup
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes this run on the first layout only; left registered, every
        // later layout pass would add the height again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        val anchor = BottomSheetFragment.getAnchorView(mediaSession)
        val params = anchor.getLayoutParams() as FrameLayout.LayoutParams
        // For example, a 120px view with 8px top and bottom margins adds 136 to both the peek
        // height and the bottom padding.
        val anchorHeight = view.getMeasuredHeight() + params.topMargin + params.bottomMargin
        BottomSheetFragment.setPeekHeight(mediaSession, BottomSheetFragment.getPeekHeight(mediaSession) + anchorHeight)
        behavior?.IconCompatParcelizer(BottomSheetFragment.getPeekHeight(mediaSession))
        val binding = mediaSession.binding
        // Copies the container's start, top and end padding unchanged and enlarges only the
        // bottom.
        binding.paddingView.setPaddingRelative(container.getPaddingStart(), container.getPaddingTop(), container.getPaddingEnd(), container.getPaddingBottom() + anchorHeight)
        BottomSheetFragment.getAnchorView(mediaSession).setLayoutParams(params)
    }
}
