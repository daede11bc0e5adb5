/*
 * Builds one Module, filled by RegistryInitializer, and returns it from appModule.
 */
package o

private val module = Module(false).also(RegistryInitializer)

val appModule get() = module
