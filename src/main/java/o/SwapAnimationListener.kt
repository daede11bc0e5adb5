/*
 * Waits for the outgoing container's swap animation to end, then posts a ContainerRemoveRunnable
 * with the activity and that container to the main looper; every other callback does nothing.
 */
package o

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.widget.LinearLayout

class SwapAnimationListener internal constructor(
    private val activity: ExpandableOptionsActivity,
    private val container: LinearLayout?
) : Animator.AnimatorListener, Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        // Posting runs the runnable after this end callback returns; the container may be null
        // when no old container existed.
        Handler(Looper.getMainLooper()).post(ContainerRemoveRunnable(activity, container))
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
