/*
 * Keeps app settings in the base preference store plus three stores built by
 * SecurePreferences.Factory: certificate values, crypto byte blobs keyed by key plus id, and
 * per-token sets of notification error codes. Construction migrates data first. Legacy fingerprint
 * flags are handed to MainApplication and removed, and certificate values are moved to new keys in
 * the base store. Most boolean getters and setters pick one of two keys from a flag, so each
 * getter shares its key with the matching setter. Fingerprint setting changes are checked against
 * their paired setting to decide when MainApplication's fingerprint store gets an error value.
 */
package o

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

open class PreferencesStore(context: Context) : AppPreferences(context), PreferencesApi {

    /**
     * Acts as the source store for the moves in init. Errors raised by this store and the other
     * two are passed to MainApplication.handleException.
     */
    private val certificatePrefs: SecurePreferences = SecurePreferences.Factory.create(
        context, "CertificatePreferences", false, false
    ) { e -> (context.applicationContext as MainApplication).handleException(e) }
    private val cryptoPrefs: SecurePreferences = SecurePreferences.Factory.create(
        context, "CryptoKeysPreferences", false, false
    ) { e -> (context.applicationContext as MainApplication).handleException(e) }
    /**
     * Built only on first access, which happens only in the error-code methods, so constructing
     * this class never opens the notification store.
     */
    private val notificationPrefs: Lazy<SharedPreferences> = lazy {
        SecurePreferences.Factory.create(
            context, "NotificationPreferences", false, false
        ) { e -> (context.applicationContext as MainApplication).handleException(e) }
    }

    /**
     * Each flag is read before it is removed, and only a true flag is moved; a false or missing
     * flag leaves both the preferences and the application untouched.
     */
    init {
        // Move legacy fingerprint flags to the application and drop them from the preferences
        if (prefs().getBoolean("SETTINGS_FINGERPRINT0", false)) {
            (appContext().applicationContext as MainApplication).setFingerprintSetting0(true)
            prefs().edit().remove("SETTINGS_FINGERPRINT0").apply()
        }
        if (prefs().getBoolean("fngSg", false)) {
            (appContext().applicationContext as MainApplication).setFingerprintSettingFngSg(true)
            prefs().edit().remove("fngSg").apply()
        }
        if (prefs().getBoolean("SETTINGS_FINGERPRINT1", false)) {
            (appContext().applicationContext as MainApplication).setFingerprintSetting1(true)
            prefs().edit().remove("SETTINGS_FINGERPRINT1").apply()
        }
        if (prefs().getBoolean("fngSg1", false)) {
            (appContext().applicationContext as MainApplication).setFingerprintSettingFngSg1(true)
            prefs().edit().remove("fngSg1").apply()
        }
        moveValue("credentialID", "digitalCertificate/credentialId", certificatePrefs)
        moveValue("certificatePassword", "digitalCertificate/certificatePassword", certificatePrefs)
        moveValue("certExpiryDate", "digitalCertificate/expiryDate", certificatePrefs)
        moveValue("lastESignCertificateValidityCheckDate", "digitalCertificate/certificateValidityCheckDate", certificatePrefs)
    }


    /**
     * The slot is the plain concatenation key + id, so "ab" + "c" and "a" + "bc" write the same
     * entry.
     */
    final override fun writeBytes(key: String, id: String, byteArray: ByteArray) {
        cryptoPrefs.edit().putBytes(key + id, byteArray).apply()
    }


    final override fun loadBytes(key: String, id: String, delete: Boolean): ByteArray? {
        val identifier = key + id
        // Read happens before the optional removal, so a load with delete still returns the stored
        // bytes, or null if none were written.
        val bytes = cryptoPrefs.getBytes(identifier)

        if( delete ) {
            cryptoPrefs.edit().remove(identifier).apply()
        }

        return bytes
    }

    final override fun clearCrypto() {
        cryptoPrefs.edit().clear().apply()
    }


    final override fun onSettingChanged(key: String, value: String?) {
        super.onSettingChanged(key, value)

        // Only the four fingerprint keys go on; any other key returns right after the parent
        // handler. Login and payment form one group, token and tokenPayment the other.
        val forLogin = when (key) {
            "fingerprint/login", "fingerprint/payment" -> true
            "fingerprint/tokenPayment", "fingerprint/token" -> false
            else -> return
        }

        val enabled = java.lang.Boolean.parseBoolean(value)
        val muciApplication = appContext().applicationContext as MainApplication

        // Only turning a setting off has an effect here; enabling saves nothing.
        if (!enabled) {
            var otherEnabled = true

            // Looks up the partner key in the same group. A missing partner reads as "", which
            // parses as false. Example: turning off fingerprint/login while fingerprint/payment is
            // "true" saves nothing, but if payment is "false" or unset, fingerprintError(true) is
            // saved.
            if (!java.lang.Boolean.parseBoolean(if (forLogin && key == "fingerprint/login") {
                        prefs().getString("fingerprint/payment", "")
                    } else if (forLogin && key == "fingerprint/payment") {
                        prefs().getString("fingerprint/login", "")
                    } else if (!forLogin && key == "fingerprint/token") {
                        prefs().getString("fingerprint/tokenPayment", "")
                    } else if (!forLogin && key == "fingerprint/tokenPayment") {
                        prefs().getString("fingerprint/token", "")
                    } else {
                        "true"
                    })) {

                otherEnabled = false
            }

            if (!otherEnabled) {
                muciApplication.fingerprintStore().editor().save(muciApplication.fingerprintError(forLogin).toString())
            }
        }
    }


    /**
     * Token is lowercased before use, and lowercasing it again in getErrorCodes gives the same
     * result. Example: token "ABC" with stored {"3"} and error code 5 stores {"3","5"} under
     * "abc". Adding a code already present leaves the set unchanged.
     */
    final override fun addErrorCode(errorCode: Int, token: String) {
        val lowerToken = token.lowercase(Locale.getDefault())
        val errorCodes = getErrorCodes(lowerToken)
        errorCodes.add(errorCode)
        notificationPrefs.value.edit()
            .putStringSet(lowerToken, errorCodes.map { it.toString() }.toSet())
            .apply()
    }

    final override fun wasCrashed(): Boolean {
        return prefs().getBoolean(WAS_CRASHED, false)
    }

    final override fun setWasCrashed(value: Boolean) {
        prefs().edit().putBoolean(WAS_CRASHED, value).apply()
    }

    final override fun isTokenActivated(applicationToken: Boolean): Boolean {
        return prefs().getBoolean(if (applicationToken)
            "hr.telleza.android.TOKEN_ACTIVATED"
        else
            "hr.telleza.android.TOKEN_ACTIVATED2",
            false
        )
    }

    /**
     * Entries that fail to parse as Int are dropped. A missing token yields an empty set. The
     * result is a new set, so changing it alters nothing until addErrorCode writes it back.
     */
    final override fun getErrorCodes(token: String): MutableSet<Int> {
        val errorCodes = notificationPrefs.value.getStringSet(
            token.lowercase(Locale.getDefault()),
            null
        )
        return if (errorCodes != null) {
            errorCodes.mapNotNull {
                try {
                    Integer.parseInt(it)
                } catch (e: Exception) {
                    null
                }
            }.toMutableSet()
        } else LinkedHashSet()
    }

    /**
     * Null removes the codes of every token, not only one.
     */
    final override fun clearErrorCodes(token: String?) {
        if (token != null) {
            notificationPrefs.value.edit()
                .remove(token.lowercase(Locale.getDefault()))
                .apply()
        } else {
            notificationPrefs.value.edit()
                .clear()
                .apply()
        }
    }

    /**
     * forOutlier true selects the Banking keys in this method and the related pairs below. Every
     * getter here defaults to false when its key is unset.
     */
    final override fun shouldUseAuthToken(forOutlier: Boolean): Boolean {
        return prefs().getBoolean(if (forOutlier)
            "shouldUseAuthTokenBanking"
        else
            "shouldUseAuthTokenMToken",
            false)
    }

    final override fun setShouldUseAuthToken(forOutlier: Boolean, should: Boolean) {
        prefs().edit().putBoolean(if (forOutlier)
            "shouldUseAuthTokenBanking"
        else
            "shouldUseAuthTokenMToken",
            should).apply()
    }

    final override fun setBiometryInvalidated(forOutlier: Boolean, invalidated: Boolean) {
        prefs().edit().putBoolean(if (forOutlier)
            "biometryInvalidatedBanking"
        else
            "biometryInvalidatedToken",
            invalidated)
            .apply()
    }

    final override fun isBiometryInvalidated(forOutlier: Boolean): Boolean {
        return prefs().getBoolean(if (forOutlier)
            "biometryInvalidatedBanking"
        else
            "biometryInvalidatedToken",
            false)
    }

    final override fun isBiometryPrompt(forOutlier: Boolean): Boolean {
        return prefs().getBoolean(if (forOutlier)
            "biometryPromptBanking"
        else
            "biometryPromptToken",
            false)
    }

    final override fun setBiometryPrompt(forOutlier: Boolean, prompt: Boolean) {
        prefs().edit().putBoolean(if (forOutlier)
            "biometryPromptBanking"
        else
            "biometryPromptToken",
            prompt)
            .apply()
    }

    final override fun getDemoDid(token: String): String? {
        return prefs().getString("demoDID" + token, null)
    }

    /**
     * Passing a null did removes the entry, as SharedPreferences treats a null string put as a
     * removal.
     */
    final override fun setDemoDid(token: String, did: String?) {
        prefs().edit()
                .putString("demoDID" + token, did)
                .apply()
    }


    private fun moveValue(
            oldKey: String,
            key: String,
            sourcePrefs: SharedPreferences
    ) {
        // Does nothing when the old key is absent, so it is safe to run again on each
        // construction.
        val value = sourcePrefs.getString(oldKey, null) ?: return

        // The block runs with the Editor as receiver, so the apply() at its end is the Editor's
        // commit of the removal. When the source is the base store, the new key goes into that
        // same edit. Otherwise it is written through a separate edit of prefs().
        sourcePrefs.edit().remove(oldKey).apply {

            if (sourcePrefs !== prefs()) {
                prefs().edit().putString(key, value).apply()
            } else {
                putString(key, value)
            }

            apply()
        }
    }

    companion object {
        private const val WAS_CRASHED = "wasCrashed"
    }
}
