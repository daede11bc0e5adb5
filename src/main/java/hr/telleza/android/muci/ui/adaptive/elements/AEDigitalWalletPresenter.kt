package hr.telleza.android.muci.ui.adaptive.elements

import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.ElementContext

/**
 * A general abstract presenter for digital wallets.
 */
abstract class AEDigitalWalletPresenter protected constructor(context: ElementContext, element: o.DigitalWalletElement, parent: android.view.ViewGroup) :
    AEAbstractPresenter<o.DigitalWalletElement>(context, element, parent)
