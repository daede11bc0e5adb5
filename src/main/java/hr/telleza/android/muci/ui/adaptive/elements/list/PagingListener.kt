package hr.telleza.android.muci.ui.adaptive.elements.list

import androidx.recyclerview.widget.LinearLayoutManager

// Requests the next page when the list scrolls to its end.
class PagingListener internal constructor(
  layoutManager: LinearLayoutManager,
  private val presenter: AEListPresenter
) : AEListPresenter.InfiniteScrollListener(layoutManager) {
  /**
   * Called at the end of the list, this hands paging to the presenter's pager.
   */
  override fun loadMore() {
    presenter.listState.loadNext()
  }
}
