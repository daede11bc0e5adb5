/*
 * Abstract binding base for a wallet presenter layout. It exposes the offline view and title label
 * as fields and holds nullable isOffline and presenter variables for a subclass to set and bind.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.AEDigitalWalletPresenter

abstract class WalletPresenterBinding protected constructor(
        bindingComponent: Any?,
        root: View?,
        @JvmField
        val offlineView: BoundView,
        @JvmField
        val titleLabel: BoundLabel
) : RenamedViewDataBinding(bindingComponent, root, 0) {
    protected var isOffline: Boolean? = null

    protected var presenter: AEDigitalWalletPresenter? = null
}
