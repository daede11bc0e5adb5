package common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import o.Pager

/** A picker's pages as its base presenter drives them: their adapter, the page shown and a redraw of them. */
interface PagerBinder<VIEW : View, ITEM> : Pager {
    fun setAdapter(adapter: PickerAdapter<VIEW, ITEM>)
    fun setCurrentItem(index: Int)
    fun currentItem(): Int
    fun refresh()
}

/** The adapter of a picker's pages, which its pager binder shows (a pager's, or a card list's). */
interface PickerAdapter<VIEW : View, ITEM>

/** The pager of a picker's pages: the first commit's pager that is as tall as its tallest page. */
class PickerViewPager(context: Context, attrs: AttributeSet) : o.setBatteryVelocity(context, attrs)

/** Pages beside the one shown are drawn smaller the farther they are: the first commit's o.ScalePageTransformer. */
typealias PickerPageTransformer = o.ScalePageTransformer

/** Tells whether two pages show the same item. */
open class PickerItemCallback<ITEM> {
    open fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean = oldItem == newItem
}

/** The adapter of a picker's pager: a page a view, each standing for its item; a page whose item stays keeps its place. */
class ViewPickerAdapter<VIEW : View, ITEM>(private val callback: PickerItemCallback<ITEM>) : PagerAdapter(), PickerAdapter<VIEW, ITEM> {

    private var pages: List<PickerPagerBinder.Page<VIEW, ITEM>> = emptyList()

    fun setPages(pages: List<PickerPagerBinder.Page<VIEW, ITEM>>) {
        this.pages = pages
        notifyDataSetChanged()
    }

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = (obj as PickerPagerBinder.Page<*, *>).view === view

    override fun instantiateItem(container: ViewGroup, position: Int): Any = pages[position].also { container.addView(it.view) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView((obj as PickerPagerBinder.Page<*, *>).view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getItemPosition(obj: Any): Int {
        val page = obj as PickerPagerBinder.Page<VIEW, ITEM>
        val index = pages.indexOfFirst { it.view === page.view && callback.areItemsTheSame(it.item, page.item) }
        return if (index >= 0) index else POSITION_NONE
    }
}

/** The listeners a pager tells (the page dots among them), kept for the pager binder and the card list's controller. */
abstract class PagerListeners : Pager {
    protected val pageListeners = mutableListOf<Pager.PageChangeListener>()
    protected val dataListeners = mutableListOf<Pager.DataSetInvalidatedListener>()
    protected val adapterObservers = mutableListOf<Pager.AdapterObserver>()

    override fun addPageChangeListener(listener: Pager.PageChangeListener) {
        pageListeners.add(listener)
    }

    override fun removePageChangeListener(listener: Pager.PageChangeListener) {
        pageListeners.remove(listener)
    }

    override fun addDataSetInvalidatedListener(listener: Pager.DataSetInvalidatedListener) {
        dataListeners.add(listener)
    }

    override fun removeDataSetInvalidatedListener(listener: Pager.DataSetInvalidatedListener) {
        dataListeners.remove(listener)
    }

    override fun addAdapterObserver(observer: Pager.AdapterObserver) {
        adapterObservers.add(observer)
    }

    override fun removeAdapterObserver(observer: Pager.AdapterObserver) {
        adapterObservers.remove(observer)
    }
}

/**
 * Joins a picker's pager to its presenter and to the dots that follow it: sets its adapter and shown page,
 * and tells its listeners of page changes, of changed pages and of a new adapter.
 */
class PickerPagerBinder<VIEW : View, ITEM>(val pager: PickerViewPager) : PagerListeners(), PagerBinder<VIEW, ITEM>, ViewPager.OnPageChangeListener {

    /** A page: its view and the item it shows. */
    class Page<VIEW : View, ITEM>(val view: VIEW, val item: ITEM)


    init {
        pager.addOnPageChangeListener(this)
    }

    override fun setAdapter(adapter: PickerAdapter<VIEW, ITEM>) {
        pager.adapter = adapter as PagerAdapter
        adapterObservers.toList().forEach { it.onAdapterChanged() }
    }

    override fun setCurrentItem(index: Int) {
        pager.currentItem = index
    }

    override fun currentItem(): Int = pager.currentItem

    /** The pages changed: the pager and the dots redraw them. */
    override fun refresh() {
        pager.adapter?.notifyDataSetChanged()
        dataListeners.toList().forEach { it.onDataSetInvalidated() }
    }

    override fun getPages(): Int = pager.adapter?.count ?: 0

    override fun getCurrentPage(): Int = pager.currentItem

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        pageListeners.toList().forEach { it.onPageScrolled(position, positionOffset) }

    override fun onPageSelected(position: Int) = pageListeners.toList().forEach { it.onPageSelected(position) }

    override fun onPageScrollStateChanged(state: Int) = pageListeners.toList().forEach { it.onPageScrollStateChanged(state) }
}
