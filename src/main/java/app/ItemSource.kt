/*
 * Binds a PagerView to the PagerController contract so controller callbacks can follow paging,
 * data and adapter changes. Each add method wraps the given callback in a pager-side listener or
 * DataSetObserver and returns that wrapper as an opaque tag, and the matching remove method casts
 * the tag back and detaches it. Listener lists on the pager are created lazily on the first add,
 * while change observers register directly with whichever adapter is current. setItems expects an
 * AdapterItemSource, whose adapter becomes the pager's.
 */
package app

import android.database.DataSetObserver
import android.view.View

abstract class ItemSource<ITEM_TYPE, ITEM_TYPE_WRAPPER : PagerController.ItemWrapper<ITEM_TYPE>> {

    class PagerBinding<VIEW_TYPE : View, ITEM_TYPE>
    (

        val pager: PagerView

    ) : PagerController()

    {

        companion object {

            @JvmStatic
            fun bind(holder: PagerController.AdapterCallback, base: PagerView) {
                holder.attach()
            }
        }

        override fun addAdapterChangeListener(holder: PagerController.AdapterCallback): Any {

            val holderWrapper = AdapterChangeForwarder(holder)

            // Creates and stores the list on the pager when none exists yet, so the first listener
            // is kept.
            val listeners = pager.adapterChangeListeners
                ?: ArrayList<PagerView.AdapterChangeListener>().also { pager.adapterChangeListeners = it }
            listeners.add(holderWrapper)

            return holderWrapper
        }

        override fun removeAdapterChangeListener(tag: Any?) {

            // The tag must be the value returned by addAdapterChangeListener, or this cast throws
            // ClassCastException.
            val holderWrapper = tag as PagerView.AdapterChangeListener

            pager.adapterChangeListeners?.remove(holderWrapper)
        }

        override fun removeChangeObserver(tag: Any?) {

            // The same contract applies to the tag returned by addChangeObserver. With no adapter
            // set, nothing is unregistered.
            val observer = tag as DataSetObserver

            pager.pagerAdapter?.unregisterDataSetObserver(observer)
        }

        override fun setItems(items: ItemSource<*, *>) {

            // This is an unchecked cast, and any other ItemSource subtype throws
            // ClassCastException here.
            items as AdapterItemSource<*, *, ITEM_TYPE, PagerController.ItemWrapper<ITEM_TYPE>>

            pager.setAdapter(items.adapter)
        }

        /**
         * Reports 0 when the pager has no adapter.
         */
        override fun itemCount() = pager.pagerAdapter?.count ?: 0

        override fun addChangeObserver(tag: PagerController.ChangeCallback): Any {
            val observer = ChangeObserver(tag)

            // With no adapter set, the observer is still returned but never registered, so it will
            // not fire.
            pager.pagerAdapter?.registerDataSetObserver(observer)

            return observer

        }

        override var currentItem: Int
            get() = pager.currentIndex
            set(value) {
                pager.setCurrentItem(value)
            }

        override fun addPageChangeListener(tag: PagerController.PageCallback): Any {
            val listener: PagerView.OnPageChangeListener = PageChangeListener(tag)

            val listeners = pager.pageChangeListeners
                ?: ArrayList<PagerView.OnPageChangeListener>().also { pager.pageChangeListeners = it }
            listeners.add(listener)

            return listener
        }

        override fun removePageChangeListener(tag: Any?) {
            val listener = tag as PagerView.OnPageChangeListener

            pager.pageChangeListeners?.remove(listener)
        }

        override fun prepare() {
            // A fixed offscreen page limit of 2 is applied each time prepare runs.
            pager.setOffscreenPageLimit(2)
        }

        class ViewItem<VIEW_TYPE : View, ITEM_TYPE>

        (
            internal val view: VIEW_TYPE,
            item: ITEM_TYPE

        ) : PagerController.ItemWrapper<ITEM_TYPE>(item)

        class PageChangeListener internal constructor

        (
            private val callback: PagerController.PageCallback

        ) : PagerView.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
                callback.onScrollStateChanged(state)
            }

            // positionOffsetPixels is dropped, and the callback receives only the page and its
            // fractional offset.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                callback.onScrolled(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                callback.onSelected(position)
            }
        }

        class ChangeObserver internal constructor(private val callback: PagerController.ChangeCallback) : DataSetObserver() {

            /**
             * Only onChanged is forwarded, and onInvalidated keeps the default DataSetObserver
             * behaviour.
             */
            override fun onChanged() {
                super.onChanged()

                callback.onDataChanged()
            }
        }
    }
}
