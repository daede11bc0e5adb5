/*
 * Clears every entry of the given preferences. It commits synchronously when they are a
 * CachedSettingsIo and applies asynchronously otherwise.
 */
package o

import android.content.SharedPreferences

internal class ClearPreferencesAction(private val prefs: SharedPreferences): () -> Unit {
    override operator fun invoke() {
        val editor = prefs.edit().clear()
        if (prefs is CachedSettingsIo) {
            editor.commit()
            } else {
                editor.apply()
                }
            }
        }
