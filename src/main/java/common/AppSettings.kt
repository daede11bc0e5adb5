package common

import android.content.Context
import android.content.SharedPreferences
import o.MainApplication

/**
 * The app's settings as the start screens read them.
 */
class AppSettings(context: Context) {

    val preferences = Preferences(MainApplication.from(context).getPreferences())

    class Preferences(private val store: SharedPreferences) {
        // The app is activated once its application token is (the flag PreferencesStore reads
        // in isTokenActivated(true)).
        fun isActivated(): Boolean = store.getBoolean("hr.telleza.android.TOKEN_ACTIVATED", false)

        // Registered once the second (banking) token is activated: isTokenActivated(false).
        fun isRegistered(): Boolean = store.getBoolean("hr.telleza.android.TOKEN_ACTIVATED2", false)
    }
}
