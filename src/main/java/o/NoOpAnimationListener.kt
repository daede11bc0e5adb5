/*
 * Accepts every callback from both Animator and view Animation listeners and does nothing, so one
 * object can fill either listener slot.
 */
package o

import android.animation.Animator
import android.view.animation.Animation

class NoOpAnimationListener internal constructor() : Animator.AnimatorListener, Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animation?) {
        // no-op
    }

    override fun onAnimationStart(animation: Animation?) {
        // no-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animator) {
        // no-op
    }

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationStart(animation: Animator) {
        // no-op
    }
}
