package app

import androidx.recyclerview.widget.RecyclerView
import common.ItemListView
import o.Pager

/**
 * A pager as a page indicator attaches to it (written from its one implementation, app.PagerBinding):
 * the shown item and the number of items, the pages' data, and the observers and page listeners it
 * takes, each attach returning the handle its detach takes back.
 * Nothing in the app attaches to one (the page dots follow o.Pager, through o.PagerWrapper).
 */
abstract class PagerConnector {

    abstract fun getCurrentItem(): Int

    abstract fun setCurrentItem(position: Int)

    abstract fun prepare()

    abstract fun getItemCount(): Int

    abstract fun setPagerData(pageAdapterData: PagerData)

    abstract fun attachDataObserver(observer: DataObserver): Any

    abstract fun detachDataObserver(observer: Any)

    abstract fun attachStateObserver(observer: StateObserver): Any?

    abstract fun detachStateObserver(holder: Any)

    abstract fun attachPageListener(listener: Pager.PageChangeListener): Any

    abstract fun detachPageListener(call: Any)

    /** Told when the pages' data changes. */
    interface DataObserver {
        fun onDataChanged()
    }

    /** An observer of the pager's state; the one implementation takes none. */
    interface StateObserver
}

/** The data a pager shows its pages from. */
open class PagerData

/** Pager data that is an item adapter. */
class ItemPagerData<ITEM_TYPE, HOLDER_TYPE : ItemListView.Holder>(val adapter: RecyclerView.Adapter<HOLDER_TYPE>?) : PagerData()
