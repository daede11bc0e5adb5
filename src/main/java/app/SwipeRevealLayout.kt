/*
 * Lets the user drag the last child (the front view) left over the first child (the back view), up
 * to the back view's width, then settles it open or closed with a short animation. Touch handling
 * is a state machine: an intercepted down sets START, a mostly horizontal move past the touch slop
 * sets SWIPING and moves the front view, and release settles to OPEN or READY.
 * SwipeAnimationListener sets the final state and the back view's visibility when an animation
 * ends. Both views are picked on the first measure, so touches are not intercepted before layout.
 */
package app

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import java.math.BigDecimal

class SwipeRevealLayout : FrameLayout {
    /**
     * Holds one of the four SWIPE_STATE constants.
     */
    private var swipeState = SWIPE_STATE_READY
    var onSwipeStateChangedListener: OnSwipeStateChangedListener? = null
    private var frontView: View? = null
    private var backView: View? = null
    private var touchSlop: Int
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    /**
     * Counts leftward move steps in the current swipe so onSwipeStarted fires once, on the first;
     * it is reset when a swiping gesture ends.
     */
    private var moveCount: Int = 0
    /**
     * Records the direction of the last real step: left means open, right means close, and a zero
     * step keeps the previous value.
     */
    private var wantsOpen: Boolean = true
    private var swipeEnabled: Boolean = true

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (frontView == null) {
            frontView = if (childCount == 0) null else getChildAt(childCount - 1)
        }

        if (backView == null) {
            backView = getChildAt(0)
            // The back view stays hidden while the front view rests at translationX 0, so it
            // cannot show through.
            backView!!.visibility = if (frontView?.translationX == 0f) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (swipeEnabled
            && event.actionMasked == MotionEvent.ACTION_DOWN
            && frontView != null
            && backView != null
            && event.x < frontView!!.measuredWidth - frontView!!.translationX
        ) {
            // Ancestors such as scrolling lists may not steal the gesture until it is judged
            // vertical.
            parent.requestDisallowInterceptTouchEvent(true)
            setState(SWIPE_STATE_START)
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (swipeEnabled) {
            val x = event.x
            val y = event.y
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (swipeState == SWIPE_STATE_START) {
                        lastX = x
                        lastY = y
                        return true
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (swipeState == SWIPE_STATE_START || swipeState == SWIPE_STATE_SWIPING) {
                        val deltaX = x - lastX
                        val diffX = Math.abs(deltaX)
                        val diffY = Math.abs(y - lastY)
                        var newState: Int = swipeState
                        val slopExceeded = diffX > touchSlop || diffY > touchSlop
                        // A started swipe keeps following the finger even below the touch slop
                        if (slopExceeded && diffX > diffY || swipeState == SWIPE_STATE_SWIPING) {
                            // Clamps to [-backWidth, 0], e.g. back width 200, translation -150 and
                            // delta -80 give -230, clamped to -200.
                            val newTranslationX = Math.min(0f, Math.max(-backView!!.measuredWidth.toFloat(), frontView!!.translationX + deltaX))
                            val transX = newTranslationX - frontView!!.translationX
                            wantsOpen = transX < 0 || BigDecimal.valueOf(transX.toDouble()) == BigDecimal.valueOf(0.0) && wantsOpen
                            // The pre-increment runs only for leftward steps, because &&
                            // short-circuits.
                            if (transX < 0 && ++moveCount == 1) {
                                onSwipeStateChangedListener?.onSwipeStarted(this@SwipeRevealLayout)
                            }

                            newState = SWIPE_STATE_SWIPING
                            backView!!.visibility = if (BigDecimal.valueOf(newTranslationX.toDouble()) != BigDecimal.valueOf(0.0)) View.VISIBLE else View.INVISIBLE
                            frontView!!.translationX = newTranslationX
                            lastX = x
                            lastY = y

                        } else if (slopExceeded) {
                            // A vertical gesture gives the touch back to the parent and animates
                            // closed; the animation listener later corrects the state to READY.
                            newState = if (frontView?.translationX == 0f) SWIPE_STATE_READY else SWIPE_STATE_OPEN
                            parent.requestDisallowInterceptTouchEvent(false)
                            setIsOpen(false, true)
                        }

                        setState(newState)
                        // Returning true keeps move events coming to this view while a swipe is in
                        // progress.
                        return if (newState == SWIPE_STATE_START || newState == SWIPE_STATE_SWIPING) true else false
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (swipeState == SWIPE_STATE_START) {
                        setState(if (frontView?.translationX == 0f) SWIPE_STATE_READY else SWIPE_STATE_OPEN)
                        // A down and up with no swipe is treated as a tap and forwarded as a click
                        // to the topmost clickable child under the point.
                        return hitTestChildren(this@SwipeRevealLayout, x.toInt(), y.toInt())
                    } else if (swipeState == SWIPE_STATE_SWIPING) {
                        moveCount = 0
                        // Settles open only if the last step went left and the front view is not
                        // at rest; otherwise it animates back to 0.
                        setIsOpen(wantsOpen && frontView?.translationX != 0f, true)
                        return false
                    }
                }
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * The animated path leaves visibility and state to SwipeAnimationListener, while the immediate
     * path sets them here. backView must be resolved whenever frontView is.
     */
    fun setIsOpen(isOpen: Boolean, animate: Boolean) {
        if (frontView != null) {
            val newX = if (isOpen) -backView!!.measuredWidth.toFloat() else 0f
            if (animate) {
                ViewCompat
                    .animate(frontView!!)
                    .translationX(newX)
                    .setListener(SwipeAnimationListener())
                    .setDuration(BACK_ANIMATION_DURATION)
                    .start()
            } else {
                frontView!!.translationX = newX
                backView!!.visibility = if (isOpen) VISIBLE else INVISIBLE
                setState(if (isOpen) SWIPE_STATE_OPEN else SWIPE_STATE_READY)
            }
        }
    }

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        if (!swipeEnabled) {
            // Disabling snaps closed at once, without animation, so no half-open row remains.
            setIsOpen(false, false)
        }
    }

    internal fun setState(newState: Int) {
        if (swipeState != newState) {
            swipeState = newState
        }
    }

    interface OnSwipeStateChangedListener {
        fun onSwipeStarted(view: SwipeRevealLayout)
    }

    private inner class SwipeAnimationListener : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) {
            backView!!.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(view: View) {
            // The final state comes from the resting translation, not from the requested target. A
            // cancelled animation leaves the state unchanged.
            val isReady = frontView?.translationX == 0f
            backView!!.visibility = if (isReady) View.INVISIBLE else View.VISIBLE
            setState(if (isReady) SWIPE_STATE_READY else SWIPE_STATE_OPEN)
        }

        override fun onAnimationCancel(view: View) {}
    }

    companion object {
        private const val SWIPE_STATE_READY = 1
        private const val SWIPE_STATE_START = 2
        private const val SWIPE_STATE_SWIPING = 3
        private const val SWIPE_STATE_OPEN = 4
        private const val BACK_ANIMATION_DURATION: Long = 150

        /**
         * Recursively check if a view in a hierarchy was hit by a touch event with coordinates `x` and `y`.
         *
         * @return Value indicating if one of the view's children was hit.
         */
        private fun hitTestChildren(root: ViewGroup, x: Int, y: Int): Boolean {
            var xCoordinate = x
            var yCoordinate = y
            val count = root.childCount
            val bounds = Rect()
            // Children are scanned from last to first, so the one drawn on top wins when hit rects
            // overlap.
            for (i in count - 1 downTo 0) {
                val child = root.getChildAt(i)
                child.getHitRect(bounds)
                if (bounds.contains(xCoordinate, yCoordinate)) {
                    if (child.isClickable) {
                        child.performClick()
                        return true
                    } else if (child is ViewGroup) {
                        // The point is shifted by the child's hit rect before recursing, because
                        // nested hit rects are relative to their own parent.
                        xCoordinate -= bounds.left
                        yCoordinate -= bounds.top
                        if (hitTestChildren(child, xCoordinate, yCoordinate)) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }
}
