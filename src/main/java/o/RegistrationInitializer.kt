/*
 * Fills a ModuleDeclaration with six root-scope singleton entries, one block per type, each taking
 * the same steps. A BeanDefinition pairs the type with its definition lambda from the sibling
 * factory files, a null qualifier and an empty list. An index key is then built from the primary
 * type, a null qualifier and the root scope qualifier, and a SingleInstanceFactory wrapping the
 * definition is declared under that key. The definition lambdas are not invoked here.
 */
package o

// Declares each definition of the log store module as a singleton in the root scope.
internal val registerLogStoreDefinitions: (ModuleDeclaration) -> Unit = { defBuilder: ModuleDeclaration ->
    val definition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier(),
        PlatformCompatFactory::class,
        null,
        platformCompatFactoryDefinition,
        DefinitionKind.Singleton,
        emptyList()
    )
    val indexKey = IdentifierFactory.create(definition.primaryType, null, ScopeRegistry.rootScopeQualifier())
    val factory = SingleInstanceFactory(definition)
    ModuleDeclaration.declare(defBuilder, indexKey, factory)
    if (defBuilder.isCreatedAtStart) {
        // Only a module declared with isCreatedAtStart true gets this factory added to
        // eagerInstances; otherwise the factory is declared and nothing more.
        defBuilder.eagerInstances.add(factory)
    }
    Pair(defBuilder, factory)
    val definition2 = BeanDefinition(
        ScopeRegistry.rootScopeQualifier(),
        FileBuilder::class,
        null,
        fileBuilderDefinition,
        DefinitionKind.Singleton,
        emptyList()
    )
    val indexKey2 = IdentifierFactory.create(definition2.primaryType, null, ScopeRegistry.rootScopeQualifier())
    val factory2 = SingleInstanceFactory(definition2)
    ModuleDeclaration.declare(defBuilder, indexKey2, factory2)
    if (defBuilder.isCreatedAtStart) {
        // The FileBuilder entry's definition builds a LayoutInflaterSubFactoryFactory without
        // reading the scope.
        defBuilder.eagerInstances.add(factory2)
    }
    Pair(defBuilder, factory2)
    val definition3 = BeanDefinition(
        ScopeRegistry.rootScopeQualifier(),
        ResourceProbe::class,
        null,
        resourceProbeDefinition,
        DefinitionKind.Singleton,
        emptyList()
    )
    val indexKey3 = IdentifierFactory.create(definition3.primaryType, null, ScopeRegistry.rootScopeQualifier())
    val factory3 = SingleInstanceFactory(definition3)
    ModuleDeclaration.declare(defBuilder, indexKey3, factory3)
    if (defBuilder.isCreatedAtStart) {
        // The ResourceProbe definition reads the Resources of the scope's context when invoked, so
        // creating it depends on contextOf finding a context for the root scope.
        defBuilder.eagerInstances.add(factory3)
    }
    Pair(defBuilder, factory3)
    val definition4 = BeanDefinition(
        ScopeRegistry.rootScopeQualifier(),
        SharedPrefsProvider::class,
        null,
        sharedPrefsProviderDefinition,
        DefinitionKind.Singleton,
        emptyList()
    )
    val indexKey4 = IdentifierFactory.create(definition4.primaryType, null, ScopeRegistry.rootScopeQualifier())
    val factory4 = SingleInstanceFactory(definition4)
    ModuleDeclaration.declare(defBuilder, indexKey4, factory4)
    if (defBuilder.isCreatedAtStart) {
        // The SharedPrefsProvider definition wraps the scope's context in a ContextWrapperImpl
        // each time it runs.
        defBuilder.eagerInstances.add(factory4)
    }
    Pair(defBuilder, factory4)
    val definition5 = BeanDefinition(
        ScopeRegistry.rootScopeQualifier(),
        ApplicationHolder::class,
        null,
        applicationHolderDefinition,
        DefinitionKind.Singleton,
        emptyList()
    )
    val indexKey5 = IdentifierFactory.create(definition5.primaryType, null, ScopeRegistry.rootScopeQualifier())
    val factory5 = SingleInstanceFactory(definition5)
    ModuleDeclaration.declare(defBuilder, indexKey5, factory5)
    if (defBuilder.isCreatedAtStart) {
        // The ApplicationHolder definition casts the application context to AppContext, so
        // creation throws ClassCastException if the application context is not an AppContext.
        defBuilder.eagerInstances.add(factory5)
    }
    Pair(defBuilder, factory5)
    val definition6 = BeanDefinition(
        ScopeRegistry.rootScopeQualifier(),
        AppIdentifier::class,
        null,
        appIdentifierDefinition,
        DefinitionKind.Singleton,
        emptyList()
    )
    val indexKey6 = IdentifierFactory.create(definition6.primaryType, null, ScopeRegistry.rootScopeQualifier())
    val factory6 = SingleInstanceFactory(definition6)
    ModuleDeclaration.declare(defBuilder, indexKey6, factory6)
    if (defBuilder.isCreatedAtStart) {
        // The sixth and last entry, AppIdentifier, is backed by an AppPreferences built over the
        // scope's context.
        defBuilder.eagerInstances.add(factory6)
    }
    Pair(defBuilder, factory6)
    Unit
}
