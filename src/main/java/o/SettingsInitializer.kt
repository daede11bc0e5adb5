/*
 * Registers six bindings in the given settings builder. The context provider and location
 * availability are singletons, and card crypto, URL intercept client, location result and power
 * connected are factories. Each binding wraps one of the factory objects in a BeanDefinition,
 * builds a key from the definition's class, and maps that key to an instance holder. Singletons
 * get a SingleInstanceHolder and factories a FactoryInstanceHolder.
 */
package o

import hr.telleza.android.muci.ui.adaptive.elements.AEWebViewPresenter

// Each binding is keyed by its type and the root qualifier; singletons are also queued as eager instances when the builder asks for it.
object SettingsInitializer: (SettingsBuilder) -> Unit {
    override fun invoke(set: SettingsBuilder) {
        val contextDefinition = BeanDefinition(
            ServiceLocator.resolve(),
            ApplicationContextProvider::class,
            null,
            ContextOffsetFactory,
            ScopeMode.Singleton,
            emptyList()
        )
        // The qualifier for the key comes from a second resolve call, separate from the one passed
        // into the definition above.
        val contextKey = DefinitionKeys.create(contextDefinition.clazz, null, ServiceLocator.resolve())
        // Singleton scope pairs with SingleInstanceHolder here, and only these holders are
        // considered for the eager list.
        val contextInstance = SingleInstanceHolder(contextDefinition)
        SettingsBuilder.addMapping(set, contextKey, contextInstance)
        if (set.createAtStart) {
            set.eagerInstances.add(contextInstance)
        }
        Pair(set, contextInstance)

        // For the factory bindings the qualifier is resolved once and shared by both the
        // definition and its key.
        val cryptoQualifier = ServiceLocator.resolve()
        val cryptoDefinition = BeanDefinition(
            cryptoQualifier,
            CardCrypto.DefaultResult::class,
            null,
            DefaultResultFactory,
            ScopeMode.Factory,
            emptyList()
        )
        val cryptoKey = DefinitionKeys.create(cryptoDefinition.clazz, null, cryptoQualifier)
        // Factory-scoped holders are only mapped; none is added to the eager list, whatever
        // createAtStart says.
        val cryptoInstance = FactoryInstanceHolder(cryptoDefinition)
        SettingsBuilder.addMapping(set, cryptoKey, cryptoInstance)
        Pair(set, cryptoInstance)

        val configQualifier = ServiceLocator.resolve()
        // ListAndNameFactory needs a list at reader index 0 and a package name at index 1 when
        // this binding is resolved.
        val configDefinition = BeanDefinition(
            configQualifier,
            AEWebViewPresenter.UrlInterceptClient::class,
            null,
            ListAndNameFactory,
            ScopeMode.Factory,
            emptyList()
        )
        val configKey = DefinitionKeys.create(configDefinition.clazz, null, configQualifier)
        val configInstance = FactoryInstanceHolder(configDefinition)
        SettingsBuilder.addMapping(set, configKey, configInstance)
        Pair(set, configInstance)

        val locationQualifier = ServiceLocator.resolve()
        val locationDefinition = BeanDefinition(
            locationQualifier,
            LocationResultType::class,
            null,
            LocationResultFactory,
            ScopeMode.Factory,
            emptyList()
        )
        val locationKey = DefinitionKeys.create(locationDefinition.clazz, null, locationQualifier)
        val locationInstance = FactoryInstanceHolder(locationDefinition)
        SettingsBuilder.addMapping(set, locationKey, locationInstance)
        Pair(set, locationInstance)

        val powerQualifier = ServiceLocator.resolve()
        val powerDefinition = BeanDefinition(
            powerQualifier,
            PowerConnectedType::class,
            null,
            PowerConnectedFactory,
            ScopeMode.Factory,
            emptyList()
        )
        val powerKey = DefinitionKeys.create(powerDefinition.clazz, null, powerQualifier)
        val powerInstance = FactoryInstanceHolder(powerDefinition)
        SettingsBuilder.addMapping(set, powerKey, powerInstance)
        Pair(set, powerInstance)

        // Second singleton, built like the context provider, with the qualifier again resolved
        // separately for the definition and the key.
        val availabilityDefinition = BeanDefinition(
            ServiceLocator.resolve(),
            LocationFeature.Availability::class,
            null,
            EmptyResultFactory,
            ScopeMode.Singleton,
            emptyList()
        )
        val availabilityKey = DefinitionKeys.create(availabilityDefinition.clazz, null, ServiceLocator.resolve())
        val availabilityInstance = SingleInstanceHolder(availabilityDefinition)
        SettingsBuilder.addMapping(set, availabilityKey, availabilityInstance)
        if (set.createAtStart) {
            set.eagerInstances.add(availabilityInstance)
        }
        Pair(set, availabilityInstance)
    }
}
