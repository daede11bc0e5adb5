/*
 * Acts as the lazy initializer for the card picker's page adapter; each invoke builds a new
 * ViewPageAdapter backed by a PageDiffer.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import shared.CreditCardPickerItem
import shared.PageDiffer
import shared.ViewPageAdapter

// Creates the adapter that holds the card pages
internal object PresenterDefaults : () -> ViewPageAdapter<AEBankCardPickerPresenter.CardHolder.CardLayout, CreditCardPickerItem> {
    override fun invoke() = ViewPageAdapter<AEBankCardPickerPresenter.CardHolder.CardLayout, CreditCardPickerItem>(PageDiffer())
}
