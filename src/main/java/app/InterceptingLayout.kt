package app

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Lets the parent take over a touch gesture from its children while shouldInterceptTouch is true.
 */
class InterceptingLayout : FrameLayout {
    /**
     * When false, interception falls back to the base layout's own decision.
     */
    var shouldInterceptTouch: Boolean = false

    // When set, touch events are taken by this layout instead of being passed to its children.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = shouldInterceptTouch || super.onInterceptTouchEvent(ev)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)
}
