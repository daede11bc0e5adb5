package o

/** Turns a stored setting into the request parameter that sends it to the server. */
fun interface SettingsKeys {
    fun encode(key: String): AccountRequest
}

/** The widget's lookup names the same component. */
typealias SettingsContract = SettingsKeys
