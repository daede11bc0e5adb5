/*
 * Creates one Settings, runs SettingsInitializer on it, and returns it from write().
 */
@file:JvmName("SettingsHolder")

package o

private val settings: Settings = run {
    val initializer: (Settings) -> Unit = SettingsInitializer
    val module = Settings(false)
    initializer(module)
    module
}

fun write(): Settings = settings
