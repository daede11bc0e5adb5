/*
 * Supplies the SharedPreferences that CachedSettingsIo returns for typeface.
 */
package o

import android.content.SharedPreferences
import common.HostActivity

internal class PreferencesLambda(private val typeface: HostActivity) : Function0<SharedPreferences> {
    override fun invoke(): SharedPreferences = preferences()

    fun preferences(): SharedPreferences {
        val context =
            CachedSettingsIo.getInstance(typeface)
        // The cast throws ClassCastException if getInstance returns something that is not
        // SharedPreferences.
        return context as android.content.SharedPreferences
    }
}
