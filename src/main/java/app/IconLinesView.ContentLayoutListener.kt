/*
 * Copies parsed line content into an IconLinesView once, on the first global layout after it is
 * registered. Each line present in the parser is turned into a checkable through the view's
 * toCheckable. The three start lines fall back to an empty LineText when absent, while the end,
 * top and bottom lines keep their earlier values.
 */
package app

import android.view.View
import android.view.ViewTreeObserver

class ContentLayoutListener(private val view: View, private val parser: LinesContent) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first keeps later layout passes from overwriting the lines again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val lines = view as IconLinesView
        // Start lines fall back to an empty line; the other lines are only set when present.
        lines.startLine1 = parser.startLine1?.let { lines.toCheckable(it) } ?: lines.createCheckable(LineText(""), false)
        lines.startLine2 = parser.startLine2?.let { lines.toCheckable(it) } ?: lines.createCheckable(LineText(""), false)
        lines.startLine3 = parser.startLine3?.let { lines.toCheckable(it) } ?: lines.createCheckable(LineText(""), false)
        parser.endLine?.let { lines.endLine = lines.toCheckable(it) }
        parser.topLine?.let { lines.topLine = lines.toCheckable(it) }
        parser.bottomLine?.let { lines.bottomLine = lines.toCheckable(it) }
    }
}
