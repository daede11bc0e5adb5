/*
 * Reads a setting's value as a string. The key it reads by depends on whether the setting is an
 * instance of a class resolved at runtime.
 */
package o

import android.content.Context
import android.media.AudioTrack
import android.view.ViewConfiguration

class SettingValueReader(context: Context) : LoginPasswordSetting(context) {
    override fun readValue(setting: SettingSource<*>): String {
        val maxVolume = AudioTrack.getMaxVolume()
        // Settings that are instances of a class resolved at runtime are read by another key
        return (if ((ClassResolver.resolve(
                27 - (ViewConfiguration.getPressedStateDuration() shr 16),
                ((ViewConfiguration.getPressedStateDuration() shr 16) + 42742).toChar(),
                2981 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            ) as Class<*>).isInstance(setting)) {
            setting.valueFor(SettingKeys.specialKey)
        } else {
            // Every other setting is read by "6". A null chars result becomes an empty string
            // instead of a null.
            setting.valueFor("6")
        }).chars
            ?.let { String(it) }
            ?: ""
    }
}
