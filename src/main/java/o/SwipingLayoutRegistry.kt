package o

class SwipingLayoutRegistry {
    private val swipingLayouts = ArrayList<SwipingLayout>()
    /**
     * Throws on a null layout; each layout gets a listener only once, keeping the list free of
     * duplicates.
     */
    fun register(layout: SwipingLayout?, position: Int) {
        if (layout == null) {
            throw IllegalStateException("Couldn't find SwipingLayerLayout in target view")
        }
        // Starts closed without animation so recycled views show no leftover open state.
        layout.setIsOpen(false, false)
        if (layout.swipeStateListener == null) {
            layout.setOnSwipeStateChangedListener(SwipeListener(position))
            swipingLayouts.add(layout)
        } else {
            val listener = layout.swipeStateListener
        }
    }

    inner class SwipeListener(private val position: Int) : SwipingLayout.SwipeStateListener {
        override fun onSwipeOpened(layout: SwipingLayout) {
            // Opening one layout animates every other registered layout closed, so at most one
            // stays open.
            for (other in swipingLayouts) {
                if (other !== layout) {
                    other.setIsOpen(false, true)
                }
            }
        }
    }
}
