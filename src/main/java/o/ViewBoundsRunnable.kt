/*
 * Runnable that, when run, asks the transition helper for the view's on-screen bounds, passing the
 * held rect.
 */
package o

import android.graphics.Rect
import android.view.View

internal class ViewBoundsRunnable(
    private val controller: ViewEffectsController,
    private val transitionHelper: TransitionHelper,
    private val view: View,
    private val rect: Rect,
) : Runnable {
    override fun run() {
        transitionHelper.getBoundsOnScreen(view, rect)
    }
}
