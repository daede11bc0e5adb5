/*
 * Runnable that removes the given layout from the shifting view's container.
 */
package o

import android.widget.LinearLayout

class RemoveViewRunnable(private val shiftingView: ShiftingView, private val layout: LinearLayout) : Runnable {
    override fun run() {
        shiftingView.binding.container.removeView(layout)
    }

}
