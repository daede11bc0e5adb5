/*
 * Holds one builder, created with false and filled by SettingsInitializer when the object is first
 * initialized.
 */
package o

object SettingsRegistry {
    private val settings: SettingsBuilder = SettingsBuilder(false).also(SettingsInitializer)

    fun getSettings(): SettingsBuilder{
        return settings
    }
}
