package o

/**
 * The app's further device state: key bytes, push error codes per token, the crash flag, token
 * activation, biometry flags and demo device ids.
 */
interface PreferencesApi {
    fun writeBytes(key: String, id: String, byteArray: ByteArray)
    fun loadBytes(key: String, id: String, delete: Boolean): ByteArray?
    fun clearCrypto()
    fun addErrorCode(errorCode: Int, token: String)
    fun getErrorCodes(token: String): MutableSet<Int>
    fun clearErrorCodes(token: String?)
    fun wasCrashed(): Boolean
    fun setWasCrashed(value: Boolean)
    fun isTokenActivated(applicationToken: Boolean): Boolean
    fun shouldUseAuthToken(forOutlier: Boolean): Boolean
    fun setShouldUseAuthToken(forOutlier: Boolean, should: Boolean)
    fun setBiometryInvalidated(forOutlier: Boolean, invalidated: Boolean)
    fun isBiometryInvalidated(forOutlier: Boolean): Boolean
    fun isBiometryPrompt(forOutlier: Boolean): Boolean
    fun setBiometryPrompt(forOutlier: Boolean, prompt: Boolean)
    fun getDemoDid(token: String): String?
    fun setDemoDid(token: String, did: String?)
}
