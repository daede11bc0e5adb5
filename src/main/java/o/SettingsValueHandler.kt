/*
 * Maps the captured settings key to a SettingsType, using EMPTY when the key is null. It saves
 * that type first and then passes the received string to updateSetting.
 */
package o

import kotlin.Unit

class SettingsValueHandler(private val owner: ContactVerificationActivity, private val settingsValue: String?) : (String) -> Unit {
    override fun invoke(setting: String) {
        val settings = when {
            settingsValue != null -> SettingsType.fromKey(settingsValue)
            else -> SettingsType.EMPTY
        }

        owner.saveSettings(settings)
        owner.updateSetting(setting)
    }
}
