/*
 * Supplies the login password from secure-storage entry "6" as text, empty when absent, and marks
 * the setting as not an OTP.
 */
package o

import android.content.Context

open class LoginPasswordSetting(context: Context) : CredentialSetting(context,
    2131887453,
    2131887440,
    "login-password") {

    override fun readValue(storage: SecureStorage<*>): String {
        val chars = storage.getEntry("6").value
        return if (chars != null) String(chars) else ""
    }

    final override fun isOtp(): Boolean = false
}
