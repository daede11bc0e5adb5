/*
 * A one-shot layout listener. After the first global layout it unregisters itself, then sets the
 * referenced view's bottom padding to the observed FrameLayout's measured height, keeping its
 * other padding, or does nothing if the reference is empty.
 */
package o

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import java.util.concurrent.atomic.AtomicReference

class PaddingLayoutListener(
    private val view: View,
    private val ref: AtomicReference<View?>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val mLayoutListFrame = view as FrameLayout
        ref.get()?.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, mLayoutListFrame.measuredHeight)
        }
    }
}
