package app

import android.os.Bundle
import o.bundleOf
import androidx.fragment.app.Fragment

// The server's ActionProductDetailsEncrypted: model.ActionPersistElement.Result, a request action (its
// items, ProductDetailsItem, are kept as parcelable models: no code tells their fields).
typealias ActionProductDetailsEncrypted = model.ActionPersistElement.Result

/**
 * The screen of a product's encrypted details. They are decrypted with the app's key pair (the
 * action's publicKeyData and encryptedKey), which the app reaches only through classes named by
 * numbers, as app/ViewCardPinFragment.kt reaches it for the card PIN: no decoder is part of this
 * build, so the screen stops when it opens, where those lookups stop (UnsupportedOperationException).
 */
class EncryptedProductDetailsFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw UnsupportedOperationException("the product details' key is reached by a class reference by number, which is not resolved")
    }

    companion object {
        fun newInstance(action: ActionProductDetailsEncrypted) =
            EncryptedProductDetailsFragment().apply { arguments = bundleOf("action" to action) }
    }
}
