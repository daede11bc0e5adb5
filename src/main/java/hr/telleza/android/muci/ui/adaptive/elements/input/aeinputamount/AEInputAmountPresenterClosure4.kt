/*
 * Click handler that reads and updates the shared presenter. It dispatches any optional items
 * before the dialog appears, and AmountResultHandler routes the dialog's result back to the same
 * presenter.
 */
package hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount

import android.view.View
import common.AmountDialogFragment
import common.ItemsUpdate

// Opens the amount dialog when the element offers more than one input.
internal class AEInputAmountPresenterClosure4(private val presenter: AEInputAmountPresenter) : (View) -> Unit {
  override fun invoke(v: View): Unit = with(presenter) {
    val inputs = element.inputs
    if (inputs.size > 1) {
      // With no fragment manager nothing happens: no items are dispatched and no dialog is shown.
      elementContext.fragmentManager?.let { fragmentManager ->
        element.optionalItems?.also {
          elementContext.dispatch(ItemsUpdate().apply { items = it })
        }
        AmountDialogFragment().apply {
          limit = element.limit
          currency = element.currency
          currencyCode = element.currencyCode
          this.inputs = element.inputs
          text = inputText
          hasText.set(inputText != null)
          selected = element.selected
          onResult = AmountResultHandler(presenter)
        }.run { show(fragmentManager, javaClass.simpleName) }
      }
    }
  }
}
