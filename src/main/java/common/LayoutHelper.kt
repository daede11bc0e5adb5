package common

import android.graphics.drawable.ShapeDrawable
import android.util.TypedValue
import android.widget.LinearLayout

/**
 * Layout of a linear group's children.
 */
object LayoutHelper {
    /**
     * Puts [spacing] dp of empty space between the children (none when null) and aligns them by
     * [gravity].
     */
    fun applySpacing(layout: LinearLayout, spacing: Int?, gravity: Int) {
        layout.gravity = gravity
        if (spacing == null || spacing <= 0) return
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing.toFloat(), layout.resources.displayMetrics).toInt()
        layout.dividerDrawable = ShapeDrawable().apply {
            paint.alpha = 0
            intrinsicWidth = px
            intrinsicHeight = px
        }
        layout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }
}
