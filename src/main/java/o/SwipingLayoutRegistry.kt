/*
 * Tracks swipe layouts so that starting a swipe on one closes every other registered layout.
 * register closes the layout without animation and attaches a listener only when none is set.
 */
package o

import app.SwipeRevealLayout

class SwipingLayoutRegistry {
    private val swipingLayouts = ArrayList<SwipeRevealLayout>()
    fun register(layout: SwipeRevealLayout?, position: Int) {
        // A null layout means the target view holds none, which is treated as an error.
        if (layout == null) {
            throw IllegalStateException("Couldn't find SwipingLayerLayout in target view")
        }
        layout.setIsOpen(false, false)
        if (layout.onSwipeStateChangedListener == null) {
            layout.onSwipeStateChangedListener = SwipeListener(position)
            // Adding only alongside a new listener keeps a layout from being registered twice
            // here.
            swipingLayouts.add(layout)
        } else {
            val listener = layout.onSwipeStateChangedListener
        }
    }

    inner class SwipeListener(private val position: Int) : SwipeRevealLayout.OnSwipeStateChangedListener {
        override fun onSwipeStarted(layout: SwipeRevealLayout) {
            for (other in swipingLayouts) {
                if (other !== layout) {
                    // Closes each other layout with animation.
                    other.setIsOpen(false, true)
                }
            }
        }
    }
}
