/*
 * Shrinks ViewPager pages as they move away from the centre, reaching MIN_SCALE one page out.
 */
package o

import android.view.View

import kotlin.math.abs

class ScalePageTransformer : androidx.viewpager.widget.ViewPager.PageTransformer {
    companion object {
        private const val MIN_SCALE = 0.8f
    }

    override fun transformPage(view: View, position: Float) {
        if (position in -1f..1f) {
            // Scale falls linearly with distance: position 0.5 gives 1 - 0.5 * 0.2 = 0.9.
            view.scaleX = 1f - abs(position) * (1f - MIN_SCALE)
            view.scaleY = 1f - abs(position) * (1f - MIN_SCALE)
        } else {
            view.scaleX = MIN_SCALE
            view.scaleY = MIN_SCALE
        }
    }
}
