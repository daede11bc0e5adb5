/*
 * Forwards PagerView page-change callbacks to a Pager.PageChangeListener, letting the base
 * callback run first in each override.
 */
package app

import o.Pager
import shared.PagerView

class PageListenerAdapter internal constructor(private val listener: Pager.PageChangeListener) : PagerView.PageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        listener.onPageScrollStateChanged(state)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        listener.onPageSelected(position)
    }

    /**
     * The pixel offset goes to the base callback only; the listener receives just the position and
     * the fractional offset.
     */
    override fun onPageScrolled(position: Int, offset: Float, offsetPx: Int) {
        super.onPageScrolled(position, offset, offsetPx)
        listener.onPageScrolled(position, offset)
    }
}
