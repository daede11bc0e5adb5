package o

/**
 * The app's settings kept on the device: the chosen language, the public screen's background and
 * visit count, and the named values the screens store (settings/..., fingerprint/...).
 */
interface AppSettingsStore {
    fun getCustomLanguage(): String?
    fun clearCustomLanguage()
    fun isLanguageSet(): Boolean
    fun markLanguageSet()
    fun getPreloginBackgroundLastUpdated(): Long
    fun setPreloginBackgroundLastUpdated(value: Long)
    fun getNumberOfScreenEnters(): Int
    fun setNumberOfScreenEnters(number: Int)
    fun getStoredValue(key: String): StoredValue
    fun getValue(name: String): String?
    fun setValue(string: String, value: String?)

    /** Called when a setting changed; stores that follow a setting override it. */
    fun onSettingChanged(key: String, value: String?) {}
}
