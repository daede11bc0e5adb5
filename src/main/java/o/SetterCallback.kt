/*
 * Passes a change's value to the fragment; any change other than a ValueChange throws
 * ClassCastException.
 */
package o

internal class SetterCallback(private val fragment: SettingsFragment) : (SettingChange) -> Unit {
    override fun invoke(change: SettingChange) {
        SettingsFragment.applyValue(fragment, (change as ValueChange).value)
    }

}
