/*
 * Handles the amount dialog's parsed result. It dispatches the parser's update, refreshes the
 * presenter, then applies any result and dispatches any validation item.
 */
package hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount

import o.CroatiaAmountParser as AmountParser
import common.ItemsUpdate

internal class AmountResultHandler(private val presenter: AEInputAmountPresenter) : (AmountParser) -> Unit {
  override fun invoke(amountParser: AmountParser): Unit = with(presenter) {
    amountParser.update?.also(elementContext::dispatch)
    // element.result and element.validation are read only after refresh has run with this parser.
    refresh(amountParser)
    element.result?.also {
      applyAmount(it.update, it.amount.toInt())
    }
    element.validation?.also {
      elementContext.dispatch(ItemsUpdate().apply { items = listOf(it) })
    }
  }
}
