/*
 * Expand handler that shows the app bar, closes any overflow menu and then resets the list with a
 * new ListState.
 */
package hr.telleza.android.muci.ui.adaptive.elements.list

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import common.ListState

internal class AEListPresenterClosure5(private val layout: AppBarLayout?, private val presenter: AEListPresenter) : (View) -> Unit {
  override fun invoke(expand: View) {
    layout?.setExpanded(true)
    // Comparing with true treats a missing dialogHint as disabled, so the menu stays open.
    if (presenter.element.dialogHint?.enabled == true) {
      presenter.findOverflowMenu()?.dismiss()
    }
    presenter.updateState(ListState(), false)
  }
}
