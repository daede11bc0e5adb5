/*
 * Converts the dp values in a Spacing to pixels with the view's display metrics and adds them to
 * the view's existing padding or margins. Because the values are added rather than assigned,
 * calling a method twice on the same view doubles the offset. A null Spacing leaves the view
 * unchanged.
 */
package app

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

object ViewSpacing {
    /** Adds the given dp values to the view's current relative padding. */
    @JvmStatic
    fun applyPadding(padding: Spacing?, view: View) {
        if (padding != null) {
            // Left and right become start and end, so they swap sides in right-to-left layouts.
            // For example, 8 dp at density 1.5 gives 12 px, and any fraction is truncated by
            // toInt.
            view.setPaddingRelative(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.left.toFloat(), view.context.resources.displayMetrics).toInt() + view.paddingStart,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.top.toFloat(), view.context.resources.displayMetrics).toInt() + view.paddingTop,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.right.toFloat(), view.context.resources.displayMetrics).toInt() + view.paddingEnd,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.bottom.toFloat(), view.context.resources.displayMetrics).toInt() + view.paddingBottom
            )
        }
    }

    /** Adds the given dp values to the view's current margins, if its layout params support margins. */
    @JvmStatic
    fun applyMargins(padding: Spacing?, view: View) {
        if (padding != null) {
            // Only these four layout param types get margins; any other type yields null, and the
            // view is left untouched.
            when (val layoutParams = view.layoutParams) {
                is FrameLayout.LayoutParams -> layoutParams
                is LinearLayout.LayoutParams -> layoutParams
                is RelativeLayout.LayoutParams, is CoordinatorLayout.LayoutParams -> layoutParams as ViewGroup.MarginLayoutParams
                else -> null
            }?.apply {
                val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.left.toFloat(), view.context.resources.displayMetrics).toInt() + leftMargin
                val top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.top.toFloat(), view.context.resources.displayMetrics).toInt() + topMargin
                val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.right.toFloat(), view.context.resources.displayMetrics).toInt() + rightMargin
                val bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.bottom.toFloat(), view.context.resources.displayMetrics).toInt() + bottomMargin

                setMargins(left, top, right, bottom)
                // Start and end are set to the same values as left and right, because explicitly
                // set start and end margins take precedence when the layout direction is resolved.
                marginStart = left
                marginEnd = right

                // Reassigning the params makes the view request a new layout, so the changed
                // margins take effect.
                view.layoutParams = this
            }
        }
    }
}
