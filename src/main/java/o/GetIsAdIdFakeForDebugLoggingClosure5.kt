/*
 * Records a fingerprint sign item for the template's document, then starts the fragment's
 * biometric signing prompt with the given cipher.
 */
package o

import javax.crypto.Cipher

class GetIsAdIdFakeForDebugLoggingClosure5(private val fragment: PinDialogFragment ): (Cipher) -> Unit {
    override fun invoke(cipher: Cipher) {
        fragment.signItems.add(SignItem(
                fragment.result.template!!.documentId,
                "sign/fingerprint"))
        fragment.showPrompt(biometric = true, cipher = cipher)
    }
}
