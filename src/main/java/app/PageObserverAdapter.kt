package app

/**
 * Forwards item list change notifications as onDataChanged.
 */
class PageObserverAdapter internal constructor(private val callback: PagerConnector.DataObserver) : ItemList.DataObserver() {

    override fun onChanged() {
        super.onChanged()
        callback.onDataChanged()
    }
}
