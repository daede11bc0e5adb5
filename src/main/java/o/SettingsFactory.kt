/*
 * Definition factory that ignores its scope and parameters and creates a new ProvidedService.
 */
package o

internal val SettingsFactory = {
    _: DefinitionScope,
    _: DefinitionParameters
    ->
    ProvidedService()
}
