/*
 * Swaps the paint's typeface for the given one both when drawing and when measuring, so measured
 * widths match drawn text. Any bold or italic that the old typeface had and the new one lacks is
 * simulated.
 */
package app

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        applyTypeface(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    private fun applyTypeface(paint: Paint) {
        val oldTypeface = paint.typeface
        // A paint with no typeface counts as normal style 0.
        val oldStyle = oldTypeface?.style ?: 0
        // Example: old BOLD_ITALIC (3), new BOLD (1): 3 and not 1 gives 2, so only italic is faked
        // through skew.
        val fake = oldStyle and typeface.style.inv()
        if ((fake and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }
        if ((fake and Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }
}
