/*
 * Places a drawable on a view according to the view's type. An ImageView gets it as its image plus
 * a content description. A TextView gets it in one compound-drawable slot chosen by iconPos, with
 * the other three slots kept. Any other view gets it as its background, and a null view is
 * ignored.
 */
package o

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

object DrawableHelper {

    /** Tints the drawable with the colour. */
    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) {
        DrawableCompat.setTint(drawable, color)
    }


    /**
     * Same as setDrawableWithDescription with a null description, which clears any existing
     * description on an ImageView.
     */
    @JvmStatic
    fun setDrawable(view: View?, iconPos: Int?, icon: Drawable?) {
        setDrawableWithDescription(view, iconPos, icon, null)
    }

    @JvmStatic
    fun setDrawableWithDescription(view: View?, iconPos: Int?, icon: Drawable?, description: String?) {
        if (view != null) {
            if (view is ImageView) {
                view.setImageDrawable(icon)
                view.contentDescription = description
                return
            }
            if (view is TextView) {
                // A null iconPos selects 8388611, the start slot. A value matching no branch falls
                // through the when and changes nothing.
                val pos = iconPos ?: 8388611
                when (pos) {
                    48 -> {
                        // Current drawables are read from compoundDrawables indices 0 to 3 and
                        // passed back unchanged, so only the chosen slot is replaced. 48 fills the
                        // top slot, 80 the bottom and 8388613 the end.
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, view.compoundDrawables[0], icon, view.compoundDrawables[2], view.compoundDrawables[3])
                        return
                    }
                    80 -> {
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, view.compoundDrawables[0], view.compoundDrawables[1], view.compoundDrawables[2], icon)
                        return
                    }
                    8388611 -> {
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, icon, view.compoundDrawables[1], view.compoundDrawables[2], view.compoundDrawables[3])
                        return
                    }
                    8388613 -> {
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, view.compoundDrawables[0], view.compoundDrawables[1], icon, view.compoundDrawables[3])
                        return
                    }
                }
            } else {
                ViewCompat.setBackground(view, icon)
            }
        }
    }
}
