/*
 * Registers three root-scope definitions into an AnonymizationSettings: LogRepository as a
 * factory, and TrackerService and ConfigEntry as singletons. Each definition pairs a type with its
 * builder function, is keyed by its primary type with no qualifier, and is stored through
 * saveMapping. Singletons are added to eagerInstances only when eagerByDefault is true at the
 * moment of registration.
 */
package o

object TypeRegistrar : Function1<AnonymizationSettings, Unit> {
    override fun invoke(settings: AnonymizationSettings) {
        val logQualifier = ScopeRegistry.rootQualifier()
        val logDefinition = Definition(
            logQualifier, LogRepository::class, null, LogBytesFactory, DefinitionKind.Factory, emptyList()
        )
        // The key is built from the primary type, a null qualifier and the root scope qualifier.
        val logKey = DefinitionKeys.indexKey(logDefinition.primaryType, null, logQualifier)
        val logFactory = FactoryInstance(logDefinition)
        AnonymizationSettings.saveMapping(settings, logKey, logFactory)
        // The Pair values are discarded; only saveMapping and eagerInstances change the settings.
        Pair(settings, logFactory)

        val trackerDefinition = Definition(
            ScopeRegistry.rootQualifier(), TrackerService::class, null, ErrorColorFactory,
            DefinitionKind.Singleton, emptyList()
        )
        val trackerKey = DefinitionKeys.indexKey(trackerDefinition.primaryType, null, ScopeRegistry.rootQualifier())
        val trackerFactory = SingleInstance(trackerDefinition)
        AnonymizationSettings.saveMapping(settings, trackerKey, trackerFactory)
        // Singletons are also queued for eager creation when the settings ask for it
        if (settings.eagerByDefault) {
            settings.eagerInstances.add(trackerFactory)
        }
        Pair(settings, trackerFactory)

        val configDefinition = Definition(
            ScopeRegistry.rootQualifier(), ConfigEntry::class, null, AppConfigFactory,
            DefinitionKind.Singleton, emptyList()
        )
        val configKey = DefinitionKeys.indexKey(configDefinition.primaryType, null, ScopeRegistry.rootQualifier())
        val configFactory = SingleInstance(configDefinition)
        AnonymizationSettings.saveMapping(settings, configKey, configFactory)
        if (settings.eagerByDefault) {
            settings.eagerInstances.add(configFactory)
        }
        Pair(settings, configFactory)
    }
}
