/*
 * Holds a module built once at class initialization with SettingsInitializer applied.
 */
@file:JvmName("SettingsHolder")

package o

@get:JvmName("settings")
val settings: DependencyModule = DependencyModule(false).also(SettingsInitializer)
