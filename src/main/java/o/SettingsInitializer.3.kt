/*
 * Builds the definition, keys it by its primary type under the root scope qualifier, wraps it in a
 * SingletonFactory and registers it on the module passed in.
 */
package o

// Registers TagClearer as the singleton FragmentTagHandler of the root scope.
internal object SettingsInitializer : (DependencyModule) -> Unit {
    override fun invoke(anonymizationSettings: DependencyModule) {
        val definition = InstanceDefinition<FragmentTagHandler>(
            ScopeRegistry.rootScopeQualifier(),
            FragmentTagHandler::class,
            null,
            ProviderFactory,
            DefinitionKind.Singleton,
            emptyList()
        )
        val key = DefinitionKeys.indexKey(definition.primaryType, null, ScopeRegistry.rootScopeQualifier())
        val factory = SingletonFactory(definition)
        DependencyModule.register(anonymizationSettings, key, factory)
        // The factory is queued for eager creation only when the module's createEagerly flag is
        // set; otherwise it is created on first request.
        if (anonymizationSettings.createEagerly) {
            anonymizationSettings.eagerFactories.add(factory)
        }
        Pair(anonymizationSettings, factory)
    }
}
