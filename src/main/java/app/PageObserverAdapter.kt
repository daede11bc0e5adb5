/*
 * Bridges RecyclerView adapter notifications to a PagerConnector data observer, forwarding only
 * the general onChanged event.
 */
package app

import androidx.recyclerview.widget.RecyclerView

class PageObserverAdapter internal constructor(private val callback: PagerConnector.DataObserver) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        super.onChanged()
        callback.onDataChanged()
    }
}
