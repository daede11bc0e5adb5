package o

/**
 * Built once when this file's top-level state initializes, then filled by TypeRegistrar.
 */
private val settingsHolder = AnonymizationSettings(false).also { TypeRegistrar.invoke(it) }

fun settings(): AnonymizationSettings = settingsHolder
