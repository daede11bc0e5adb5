/*
 * A scroll listener that asks the owning fragment's controller for more items whenever the base
 * ScrollListener calls onLoadMore.
 */
package app

import androidx.recyclerview.widget.LinearLayoutManager
import hr.telleza.android.muci.ui.adaptive.elements.list.AEListPresenter

class ListScrollListener internal constructor(
    layoutManager: LinearLayoutManager,
    private val listDialogFragment: ListDialogFragment,
): AEListPresenter.ScrollListener(layoutManager) {

    override fun onLoadMore() {
        listDialogFragment.controller.loadMore()
    }
}
