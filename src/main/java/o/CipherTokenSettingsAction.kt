/*
 * Passes a received Cipher to SettingsDrawable.completeWithCipher together with the activity, its
 * fragment manager and the SecureValue looked up from tokenName.
 */
package o

import android.content.Context
import javax.crypto.Cipher

internal class CipherTokenSettingsAction(
    private val activity: SettingsActivity,
    private val tokenName: String
) : Function1<Cipher, Unit> {
    override operator fun invoke(cipher: Cipher) {
        val drawable = SettingsDrawable
        val context: Context = activity
        val settings = SecureValue.valueOf(tokenName)
        val supportFragmentManager = activity.supportFragmentManager
        // The false flag is passed as is, and a TokenSettingsToggleCallback for the same activity
        // is supplied as the follow-up action.
        drawable.completeWithCipher(context, settings, supportFragmentManager, false, cipher, TokenSettingsToggleCallback(activity))
    }
}
