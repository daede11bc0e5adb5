package o

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default settings file, opened once per process and kept: every caller gets the same
 * instance.
 */
class CachedSettingsIo private constructor(prefs: SharedPreferences) : SharedPreferences by prefs {
    companion object {
        @Volatile
        private var instance: CachedSettingsIo? = null

        @JvmStatic
        fun getInstance(context: Context): CachedSettingsIo = instance ?: synchronized(this) {
            instance ?: CachedSettingsIo(
                context.applicationContext.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            ).also { instance = it }
        }
    }
}
