/*
 * Creates a module with false passed to its constructor and registers the UserIdProvider singleton
 * in it.
 */
package o

val userIdModule: DiModule = DiModule(false).also { SettingsConfigurer(it) }
