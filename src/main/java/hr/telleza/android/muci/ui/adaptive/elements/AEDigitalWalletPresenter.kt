package hr.telleza.android.muci.ui.adaptive.elements

import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.ElementContext

/**
 * A general abstract presenter for digital wallets.
 */
abstract class AEDigitalWalletPresenter protected constructor() :
    AEAbstractPresenter<ElementContext>(null, null, null)
