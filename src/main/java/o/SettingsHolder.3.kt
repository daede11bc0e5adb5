@file:JvmName("SettingsHolder")

package o

// Built once when the class is loaded: an empty set of settings filled in by the registrar.
private val instance: AnonymizationSettings = run {
    val declaration: (AnonymizationSettings) -> Unit = WalletSettingsRegistrar
    val settings = AnonymizationSettings(false)
    declaration.invoke(settings)
    settings
}

/**
 * Always returns the same instance, so changes made through it are seen by every caller.
 */
fun settings(): AnonymizationSettings {
    return instance
}
