package o

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Layout that detects the direction of a drag.
 * A move that goes further horizontally than the touch slop and than it goes vertically is not
 * intercepted, so it stays with the child views.
 * Any other event is left to the default interception of the layout.
 */
class ScrollInterceptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only the start point is recorded here; later moves are measured from it, so a
                // gesture that began outside this layout uses whatever point was stored last.
                val eventCopy = MotionEvent.obtain(event)
                downX = eventCopy.x
                downY = eventCopy.y
                eventCopy.recycle()
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                val moveY = event.y

                val deltaX = abs(moveX - downX)
                val deltaY = abs(moveY - downY)

                // Both tests must pass: a move shorter than the slop, or a diagonal one with equal
                // or larger vertical travel, falls through to the default interception.
                if (deltaX > touchSlop && deltaX > deltaY) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
