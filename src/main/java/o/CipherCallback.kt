/*
 * Success callback for the authentication prompt: invoke forwards the authenticated cipher to
 * handleCipher, which calls BiometryManager.enable with the activity, its fragment manager and a
 * Credential built from encryptedName.
 */
package o

import javax.crypto.Cipher

internal class CipherCallback(
    private val activity: FingerprintSetupActivity,
    private val encryptedName: String
) : (Cipher) -> Unit {

    override fun invoke(cipher: Cipher) {
        handleCipher(cipher)
    }

    fun handleCipher(cipher: Cipher) {
        BiometryManager.enable(
            activity = activity,
            patName = Credential.of(encryptedName),
            fragmentManager = activity.supportFragmentManager,
            cipher = cipher
        )
    }
}
