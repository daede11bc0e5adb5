/*
 * Waits for one global layout of a pager view, then applies any page index the host stored while
 * layout was pending.
 */
package o

import android.view.View
import android.view.ViewTreeObserver

// Applies the pending page once the pager has been laid out.
public class PendingPageLayoutListener(
    private val view: View,
    private val logger: PagerHost
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val integer: Int?

        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val pager = view as PagerView

        pager.requestLayout()
        // A null result means no page is pending, and the host is left unchanged.
        integer = PagerHost.getPendingItem(logger)
        integer?.let {
            pager.setCurrentItem(it.toInt())

            PagerHost.clearPendingItem(
                logger
            )
        }
    }
}
