package shared

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A swipeable pager of pages an item adapter makes (a ViewPager2 inside): its adapter, the pages kept
 * beside the shown one, the shown page and the callbacks told of page changes.
 */
class PagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)

    /** The callbacks told of page changes, in order. */
    val pageCallbacks = PageCallbacks()

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.registerOnPageChangeCallback(pageCallbacks)
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = pager.adapter
        set(value) {
            pager.adapter = value
        }

    var offscreenPageLimit: Int
        get() = pager.offscreenPageLimit
        set(value) {
            pager.offscreenPageLimit = value
        }

    val currentPosition: Int
        get() = pager.currentItem

    fun setCurrentItem(position: Int) {
        pager.currentItem = position
    }

    /** A callback told of page changes. */
    open class PageChangeCallback : ViewPager2.OnPageChangeCallback()

    /** Hands each page change on to [callbacks]. */
    class PageCallbacks : ViewPager2.OnPageChangeCallback() {
        val callbacks: MutableList<PageChangeCallback> = mutableListOf()

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            callbacks.toList().forEach { it.onPageScrolled(position, positionOffset, positionOffsetPixels) }

        override fun onPageSelected(position: Int) = callbacks.toList().forEach { it.onPageSelected(position) }

        override fun onPageScrollStateChanged(state: Int) = callbacks.toList().forEach { it.onPageScrollStateChanged(state) }
    }
}
