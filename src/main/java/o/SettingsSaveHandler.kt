/*
 * Saves the activity's current settings if there are any, then notifies the activity. The Unit
 * argument is ignored.
 */
package o

import kotlin.Unit

class SettingsSaveHandler(private val owner: ContactVerificationActivity, private val key: String) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        owner.currentSettings()?.save()
        owner.onSettingsSaved()
    }
}
