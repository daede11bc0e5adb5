/*
 * Supplies SharedPreferences on demand by passing the StartupHost to CachedSettingsIo and casting
 * the result.
 */
package o

import android.content.SharedPreferences

internal class SharedPreferencesProvider(private val context: StartupHost) : () -> SharedPreferences {
    override fun invoke() = provide()

    fun provide(): SharedPreferences =
        CachedSettingsIo.IconCompatParcelizer(context) as SharedPreferences
}
