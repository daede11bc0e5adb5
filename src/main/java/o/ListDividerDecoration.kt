/*
 * RecyclerView decoration that reserves the divider's intrinsic height below each item and draws
 * the divider under every visible child except the last. If the drawable cannot be loaded, the
 * offset is 0 and nothing is drawn.
 */
package o

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.jimba.mUCI.si.R

class ListDividerDecoration(context: Context, dividerId: Int = R.drawable.divider_k4) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?

    init {
        divider = ResourcesCompat.getDrawable(context.resources, dividerId, null)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The space is reserved below every item, including the last, so the last item keeps a gap
        // even though no divider is drawn there.
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        if (childCount == 0) {
            return
        }
        val width = parent.width
        val right: Int = width - parent.paddingRight

        for (index in 0 until childCount) {
            val view: View = parent.getChildAt(index)
            val params = view.layoutParams as RecyclerView.LayoutParams
            // translationY is included so the divider follows items while they animate.
            val top: Int = view.bottom + view.translationY.toInt() + params.bottomMargin

            if (index < childCount - 1) {
                divider?.let {
                    // Spans from x 0 to the right padding edge; for example, a width of 1080 with
                    // paddingRight 16 gives right = 1064.
                    it.setBounds(0, top, right, top + it.intrinsicHeight)
                    it.draw(canvas)
                }
            }
        }
    }

}
