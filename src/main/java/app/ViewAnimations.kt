/*
 * Height animations for showing and hiding a view. expand grows a view from zero to its measured
 * height; collapse shrinks it to zero and then hides it.
 */
package app

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

object ViewAnimations {

    @JvmStatic
    fun expand(view: View) {
        expand(view, 200)
    }

    @JvmStatic
    fun expand(view: View, duration: Long) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val finalHeight = view.measuredHeight

        // Height starts at zero before the view becomes visible, so it does not flash at full
        // size.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        if (duration == 0L) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            val valueAnimator = ValueAnimator.ofInt(0, finalHeight)
            valueAnimator.addUpdateListener { animation ->
                val layoutParams = view.layoutParams
                // On the last frame the height becomes WRAP_CONTENT, so later content changes can
                // still resize the view.
                layoutParams.height =
                    if (animation.animatedFraction == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else animation.animatedValue as Int
                view.requestLayout()
            }
            valueAnimator.duration = duration
            valueAnimator.start()
        }
    }

    @JvmStatic
    fun collapse(view: View) {
        // Starts from the last measured height; for example, 300 px goes down to 0 over 200 ms,
        // and then the view is set GONE.
        val initialHeight = view.measuredHeight
        val valueAnimator = ValueAnimator.ofInt(initialHeight, 0)
        valueAnimator.addUpdateListener { animation ->
            if (animation.animatedFraction == 1f) {
                view.visibility = View.GONE
            } else {
                val layoutParams = view.layoutParams
                layoutParams.height = animation.animatedValue as Int
                view.requestLayout()
            }
        }
        valueAnimator.duration = 200
        valueAnimator.start()
    }
}
