/*
 * Stores app settings in a PreferenceStore taken from the application context, with typed getters
 * and setters that each read or write one fixed key and commit through an editor with apply().
 * Generic values are read by key and fall back to bytes in the persistData storage area when no
 * string is stored. Writing the widget account list or the widget-enabled flag through setValue
 * also refreshes the fast-check widget.
 */
package o

import android.content.Context
import hr.telleza.android.muci.ui.appwidget.FastCheckWidget

open class AppPreferences(context: Context) : AppSettingsStore {

    companion object

    protected val context: Context

    /**
     * Taken from MainApplication in init. Subclasses reach it through prefs().
     */
    protected val preferences: PreferenceStore

    protected fun prefs(): PreferenceStore = preferences

    protected fun appContext(): Context = context

    /**
     * Returns null when no custom language was stored. clearCustomLanguage removes the same key.
     */
    final override fun getCustomLanguage(): String? =
        this.preferences.getString("Custom.Language", null)

    final override fun clearCustomLanguage() {
        this.preferences.edit().remove("Custom.Language").apply()
    }

    /**
     * False until markLanguageSet has run. Nothing in this class sets it back to false.
     */
    final override fun isLanguageSet(): Boolean =
        this.preferences.getBoolean("LanguageSet", false)

    final override fun markLanguageSet() {
        this.preferences.edit().putBoolean(
                "LanguageSet", true
        ).apply()
    }

    /**
     * Defaults to 0 when no update time has been recorded.
     */
    final override fun getPreloginBackgroundLastUpdated(): Long =
        this.preferences.getLong(
        "preloginBgLastUpdated",
        0L
        )

    final override fun setPreloginBackgroundLastUpdated(value: Long) {
        this.preferences.edit().putLong(
                "preloginBgLastUpdated", value
        ).apply()
    }

    final override fun getNumberOfScreenEnters(): Int =
        this.preferences.getInt(
        "numberOfScreenEnters",
        0
        )

    final override fun setNumberOfScreenEnters(number: Int) {
        this.preferences.edit().putInt(
                "numberOfScreenEnters", number
        ).apply()
    }

    /**
     * Wraps the raw string with its key, giving a null value when the key is missing. Unlike
     * getValue, it does not fall back to persistent storage.
     */
    final override fun getStoredValue(key: String): StoredValue {
        return StoredValue(key, this.preferences.getString(key, null))
    }

    /**
     * Uses the preference string first. Only when that is missing does it read the file named by
     * the key from persistData and decode it as UTF-8. Returns null if neither exists.
     */
    final override fun getValue(name: String): String? {
        val str = this.preferences.getString(name, null)
        return str ?: PersistentStorage.readBytes(
        this.context, name, "persistData"
        )?.toString(Charsets.UTF_8)
    }

    override fun setValue(
            string: String,
            value: String?
    ) {
        val editor = this.preferences.edit()
        // A null or empty value deletes the key instead of storing an empty string. Clearing the
        // widget account list also drops FAST_CHECK_DATA in the same edit.
        if (value != null && value.length != 0) {
            editor.putString(string, value)
        } else {
            editor.remove(string)
            if (string == "settings/widgetAccounts") {
                editor.remove("FAST_CHECK_DATA")
            }
        }
        editor.apply()

        // Runs after the edit is applied. The widget gets the accounts directly as a StoredValue,
        // and a cleared list also requests a redraw.
        if (string == "settings/widgetAccounts") {
            FastCheckWidget.loadAccounts(
                    this.context, StoredValue(string, value)
            )
            if (value == null || value.length == 0) {
                FastCheckWidget.requestUpdate(this.context)
            }
        } else if (string == "settings/widgetEnabled") {
            // Only a case-insensitive "true" requests an update. Any other value, including null,
            // clears the widget data.
            if (value.equals("true", ignoreCase = true)) {
                FastCheckWidget.requestUpdate(
                        this.context
                )
            } else {
                FastCheckWidget.clearDataAndUpdate(this.context)
            }
        }
    }

    init {
        this.context = context
        val applicationContext = this.context.applicationContext
        // The application context must be a MainApplication. Otherwise the cast throws during
        // construction.
        this.preferences = (applicationContext as MainApplication)
                .getPreferences()
    }
}
