package hr.telleza.android.muci.ui.adaptive.elements

import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import o.AEDigitalWallet
import o.ElementAeWalletGpayBinding
import o.PresenterContext

/**
 * The add-to-wallet element of the device's wallet: its button shows while the wallet doesn't hold the card, and a
 * tap starts adding it.
 */
class AEDigitalWalletGPayPresenter(context: PresenterContext, element: AEDigitalWallet, parent: ViewGroup) :
    AEDigitalWalletGPayPresenterBase<ElementAeWalletGpayBinding>(context, element, parent) {

    init {
        binding.gPayButton.setOnClickListener { showPaymentSheetAgain() }
        walletFlag.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = showButton()
        })
        showButton()
    }

    private fun showButton() {
        binding.gPayButton.visibility = if (walletFlag.get()) View.GONE else View.VISIBLE
    }

    override fun refreshStatus() = onRefresh()
}
