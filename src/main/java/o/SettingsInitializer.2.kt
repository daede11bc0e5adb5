/*
 * Registers ProvidedService in the given Settings. It builds a definition from SettingsFactory,
 * the registry's qualifier and the Factory kind, wraps that definition in a FactoryInstanceHolder,
 * and adds the holder to the settings through Settings.write.
 */
package o

import o.VinRecognizer
import o.VinRecognizerTemplate

internal val SettingsInitializer: (Settings) -> Unit = { settings: Settings ->
    val geolocationGetter = SettingsFactory
    val client = QualifierRegistry.read()
    val ipDataGetter = DefinitionKind.Factory
    val presenceResolverFactories = emptyList<Nothing>()
    val componentBuilder = VinRecognizer.Result(client, ProvidedService::class, null, geolocationGetter, ipDataGetter, presenceResolverFactories)
    val adapter = VinRecognizerTemplate.Result.write(componentBuilder.`MediaBrowserCompat$CustomActionResultReceiver`, null, client)
    val state = FactoryInstanceHolder(componentBuilder).let {
        Settings.write(settings, adapter, it)
        settings to it
    }
    state
}
