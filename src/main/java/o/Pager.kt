package o

/**
 * A pager as its page indicator (o.RulerView) follows it: the number of its pages and the one shown,
 * and the listeners it tells when a page is selected or scrolled, when its pages change and when it
 * gets another adapter.
 */
interface Pager {
    fun getPages(): Int

    fun getCurrentPage(): Int

    fun addPageChangeListener(listener: PageChangeListener)

    fun removePageChangeListener(listener: PageChangeListener)

    fun addDataSetInvalidatedListener(listener: DataSetInvalidatedListener)

    fun removeDataSetInvalidatedListener(listener: DataSetInvalidatedListener)

    fun addAdapterObserver(observer: AdapterObserver)

    fun removeAdapterObserver(observer: AdapterObserver)

    interface PageChangeListener {
        fun onPageScrollStateChanged(state: Int)

        fun onPageScrolled(position: Int, positionOffset: Float)

        fun onPageSelected(position: Int)
    }

    interface DataSetInvalidatedListener {
        fun onDataSetInvalidated()
    }

    interface AdapterObserver {
        fun onAdapterChanged()
    }
}
