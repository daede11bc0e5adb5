package o

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import common.AppSettings
import java.security.KeyStore
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.SecretKey
import hr.telleza.android.jimba.mUCI.si.R

// What the public screen (o.BaseLaunchActivity) asks the application about the logins it offers.
// Banking is the second (registered) token's login, else the application token's.

fun MainApplication.hasSession(): Boolean = hasLoginSession()

/** Token login is possible once that token is activated. */
fun MainApplication.canUseTokenLogin(banking: Boolean): Boolean =
    AppSettings(this).preferences.let { if (banking) it.isRegistered() else it.isActivated() }

fun MainApplication.hasBankingAccess(banking: Boolean): Boolean = banking && canUseTokenLogin(true)

/** The PIN is created when the token is activated. */
fun MainApplication.hasPin(): Boolean = canUseTokenLogin(false)

/** The signing key the biometric login unlocks. */
fun MainApplication.hasSignatureKey(): Boolean = cipherInfo.hasKey(BiometricHelper().keyName(false))

fun MainApplication.hasBankingCredentials(): Boolean = cipherInfo.hasKey(BiometricHelper().keyName(true))

fun MainApplication.hasTokenCredentials(): Boolean = cipherInfo.hasKey(BiometricHelper().keyName(false))

/** Whether fingerprint login was set up (the fingerprint set-up keeps it in the preferences). */
val MainApplication.isEnrolled: Boolean
    get() = getPreferences().getBoolean("FINGERPRINT_ENABLED", false)

val MainApplication.isOnboardingDone: Boolean
    get() = getPreferences().getBoolean("ONBOARDING_DONE", false)

/** The hash of the accessibility services the user accepted (o.BaseLaunchActivity). */
var MainApplication.acceptedAccessibilityHash: String?
    get() = getPreferences().getString("ACCEPTED_ACCESSIBILITY_HASH", null)
    set(value) = getPreferences().edit().putString("ACCEPTED_ACCESSIBILITY_HASH", value).apply()

val MainApplication.cipherInfo: CipherInfo
    get() = CipherInfo()

val MainApplication.loginPolicy: LoginPolicy
    get() = LoginPolicy(this)

/** The default cipher mode keeps the key valid when fingerprints are added. */
fun MainApplication.getCipherMode(sessionActive: Boolean): Boolean =
    getPreferences().getBoolean(if (sessionActive) "CIPHER_DEFAULT_BANKING" else "CIPHER_DEFAULT_TOKEN", true)

/** No request the app builds sends the device id, so no login asks for the phone-state permission. */
fun MainApplication.needsDeviceId(banking: Boolean): Boolean = false

class LoginPolicy(private val app: MainApplication) {
    /** A secure (signature) login is required where the preferences say so for that login. */
    fun requiresSecureLogin(banking: Boolean): Boolean =
        app.getPreferences().getBoolean(if (banking) "SECURE_LOGIN_BANKING" else "SECURE_LOGIN_TOKEN", false)
}

/** The Android key store the login keys live in. */
class CipherInfo {
    private val store: KeyStore? = try {
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    } catch (e: Exception) {
        null
    }

    val isAvailable: Boolean
        get() = store != null

    fun hasKey(name: String): Boolean = store?.containsAlias(name) == true

    fun keyStore(): CipherInfo = this

    /** A cipher over the stored key, ready to be unlocked by the biometric prompt; null with no key. */
    fun createCipher(context: Context, keyName: String, invalidatedByEnrollment: Boolean, strong: Boolean): Cipher? {
        val key = store?.getKey(keyName, null) as? SecretKey ?: return null
        return Cipher.getInstance("AES/CBC/PKCS7Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
    }
}

object CipherStates {
    fun isUnavailable(info: CipherInfo): Boolean = !info.isAvailable
}

/** The biometric prompt that unlocks a login key's cipher. */
class BiometricHelper {
    fun keyName(sessionActive: Boolean): String = if (sessionActive) "BANKING_LOGIN_KEY" else "TOKEN_LOGIN_KEY"

    fun authenticate(
        activity: FragmentActivity,
        executor: Executor,
        cipher: Cipher,
        confirm: Boolean,
        onError: (Int, CharSequence) -> Unit,
        onSuccess: (Cipher) -> Unit
    ) {
        BiometricPrompt.Builder(activity)
            .setTitle(activity.getString(R.string.launch_biometric_title))
            .setNegativeButton(activity.getString(R.string.muci_action_cancel), executor) { _, _ ->
                onError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, activity.getString(R.string.muci_action_cancel))
            }
            .setConfirmationRequired(confirm)
            .build()
            .authenticate(BiometricPrompt.CryptoObject(cipher), CancellationSignal(), executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError(errorCode, errString)
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        result.cryptoObject?.cipher?.let(onSuccess)
                    }
                })
    }
}

/** Switches of the public screen's flows. */
object IntentActions {
    /** The action an outside app starts the screen with to verify a card (app-to-app). */
    val MUCI_APP_BROWSER: String?
        get() = core.IntentActions.newIntentAction()

    /** Enabled accessibility services off the whitelist are shown before a login. */
    const val checkAccessibility = true

    /** The secure (signature) login dialog is offered. */
    const val secureLoginEnabled = true

    /** Login keys need strong (class 3) biometrics. */
    const val strongBiometrics = true
}
