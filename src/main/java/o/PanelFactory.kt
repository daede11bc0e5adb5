/*
 * create stores the panel in a new fragment's arguments under "screen" and sets the listener as
 * its host; the fragment's content is a horizontal row.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import common.PresenterModel

/**
 * Builds the screen of a panel definition ("AEScreenPanel"): its left and right elements side by
 * side.
 */
object PanelFactory {
    fun create(spec: AEScreenPanel, listener: ScreenListener): AdaptiveScreenFragment =
        PanelScreenFragment().apply {
            arguments = bundleOf("screen" to spec)
            this.screenHost = listener
        }

    class PanelScreenFragment : AdaptiveScreenFragment() {
        /**
         * listOfNotNull drops a missing side, so a panel with only a right element gives a
         * one-item list.
         */
        override fun elements(): List<PresenterModel> =
            (screen as AEScreenPanel).let { listOfNotNull(it.left, it.right) }

        override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
            LinearLayout(inflater.context).apply { orientation = LinearLayout.HORIZONTAL }
    }
}
