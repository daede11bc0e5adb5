/*
 * Draws a tinted divider under each RecyclerView row whose view holder supplies a colour string.
 * For every attached child, onDraw places the one shared divider drawable just below the view,
 * tints it with that colour and draws it. The drawable is inset by the same dimension on the left
 * and right.
 */
package o

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.jimba.mUCI.si.R

class ColoredDividerDecoration(private val context: Context?) : RecyclerView.ItemDecoration() {
    /**
     * The constructor throws if context is null, because the drawable lookup forces it to be
     * non-null.
     */
    private var divider: Drawable? = ContextCompat.getDrawable(context!!, R.drawable.divider)
    private val inset = context?.resources?.getDimensionPixelSize(2131165523) ?: 0

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        if (childCount == 0) {
            return
        }
        val width = parent.width
        val paddingEnd = parent.paddingRight
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            // Every child must be bound to a BaseLEViewHolder, or the cast throws.
            val holder = parent.getChildViewHolder(view) as BaseLEViewHolder<*>
            // Only items that supply a divider colour get a divider
            val colorHex = holder.dividerColor
            if (colorHex != null) {
                val params = view.layoutParams as RecyclerView.LayoutParams
                // Adding translationY makes the divider follow translated rows. For example,
                // bottom 200, translationY 10 and bottomMargin 4 give a top of 214, which drops by
                // the view's bottom padding for padded holders.
                var top = view.bottom + view.translationY.toInt() + params.bottomMargin
                if (holder is PaddedLEViewHolder) {
                    top -= view.paddingBottom
                }
                this.divider?.let { drawable ->
                    DrawableCompat.wrap(drawable).also { wrappedDrawable ->
                        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorHex))
                    }
                    drawable.setBounds(inset, top, width - paddingEnd - inset, top + drawable.intrinsicHeight)
                    drawable.draw(canvas)
                }
            }
        }
    }
}
