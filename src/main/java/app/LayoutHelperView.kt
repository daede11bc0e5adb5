package app

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The promo banner's button: an outlined button whose fill shows the banner's colour at the given
 * two alphas (its plain background and the image layer over it) inside a border of its own colour.
 */
class LayoutHelperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    fun setup(backgroundAlpha: Float, imageAlpha: Double, color: Int, borderColor: Int) {
        val border = (2 * resources.displayMetrics.density).toInt()
        val base = GradientDrawable().apply { setColor(color); alpha = (backgroundAlpha * 255).toInt() }
        val image = GradientDrawable().apply { setColor(color); alpha = (imageAlpha * 255).toInt() }
        val frame = GradientDrawable().apply { setColor(0); setStroke(border, borderColor) }
        background = LayerDrawable(arrayOf(base, image, frame))
    }
}
