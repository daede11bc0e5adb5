/*
 * Holds a SettingsRegistry built with false and populated by SettingsInitializer.
 */
package o

val theme: SettingsRegistry = SettingsRegistry(false).also(SettingsInitializer)
