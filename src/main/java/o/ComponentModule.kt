/*
 * Builds one DependencyModule when the object is first used and hands that same instance out
 * through provideModule. The init block registers four factory definitions in a fixed pattern: a
 * lambda that builds the component from the caller's ParameterList, a Definition bound to the root
 * scope qualifier with no name, a key built from the component type and that qualifier, and a
 * FactoryProvider stored under the key. Three of the lambdas use only their first parameter. The
 * content lambda also resolves a SharedContent from the scope it runs in.
 */
package o

object ComponentModule {
    /**
     * Assigned once, as the last step of init, so provideModule only returns a module that already
     * holds all four registrations.
     */
    private val module: DependencyModule

    @JvmStatic
    fun provideModule(): DependencyModule {
        return module
    }

    // Registers one factory definition per component under the root scope qualifier.
    init {
        // All four registrations below go into this single set, which becomes module at the end.
        val set = DependencyModule(false)

        // The first parameter is cast to ComponentArgument, so a caller passing another type as
        // element 0 gets a failed cast when the component is created.
        val argumentDefinition = { scope: DependencyScope, parameters: ParameterList ->
            ArgumentComponent(parameters.elementAt(0, ComponentArgument::class) as ComponentArgument)
        }
        val argumentQualifier = ScopeStore.rootQualifier() as ScopeQualifier
        val argumentBean = Definitions.Definition(
            argumentQualifier,
            ArgumentComponent::class,
            null,
            argumentDefinition,
            DefinitionKind.Factory,
            emptyList()
        )
        // The key uses the same type and qualifier as the definition and a null name, so a lookup
        // by ArgumentComponent under the root qualifier without a name finds this factory.
        val argumentKey = DefinitionKeys.Builder.build(argumentBean.primaryType, null, argumentQualifier)
        val argumentFactory = FactoryProvider(argumentBean)
        DependencyModule.register(set, argumentKey, argumentFactory)
        Pair(set, argumentFactory)

        // Besides its first parameter, this component needs a SharedContent that the resolving
        // scope must be able to supply when the factory runs.
        val contentDefinition = { scope: DependencyScope, parameters: ParameterList ->
            ContentComponent(
                parameters.elementAt(0, ContentArgument::class) as ContentArgument,
                scope.resolve(SharedContent::class, null, null) as SharedContent
            )
        }
        val contentQualifier = ScopeStore.rootQualifier() as ScopeQualifier
        val contentBean = Definitions.Definition(
            contentQualifier,
            ContentComponent::class,
            null,
            contentDefinition,
            DefinitionKind.Factory,
            emptyList()
        )
        val contentKey = DefinitionKeys.Builder.build(contentBean.primaryType, null, contentQualifier)
        val contentFactory = FactoryProvider(contentBean)
        DependencyModule.register(set, contentKey, contentFactory)
        Pair(set, contentFactory)

        // Element 0 must be the nested ContentArgument.Result type, not a plain ContentArgument.
        val resultDefinition = { scope: DependencyScope, parameters: ParameterList ->
            ResultComponent(parameters.elementAt(0, ContentArgument.Result::class) as ContentArgument.Result)
        }
        val resultQualifier = ScopeStore.rootQualifier() as ScopeQualifier
        val resultBean = Definitions.Definition(
            resultQualifier,
            ResultComponent::class,
            null,
            resultDefinition,
            DefinitionKind.Factory,
            emptyList()
        )
        val resultKey = DefinitionKeys.Builder.build(resultBean.primaryType, null, resultQualifier)
        val resultFactory = FactoryProvider(resultBean)
        DependencyModule.register(set, resultKey, resultFactory)
        Pair(set, resultFactory)

        val detailDefinition = { scope: DependencyScope, parameters: ParameterList ->
            DetailComponent(parameters.elementAt(0, DetailArgument::class) as DetailArgument)
        }
        val detailQualifier = ScopeStore.rootQualifier() as ScopeQualifier
        val detailBean = Definitions.Definition(
            detailQualifier,
            DetailComponent::class,
            null,
            detailDefinition,
            DefinitionKind.Factory,
            emptyList()
        )
        val detailKey = DefinitionKeys.Builder.build(detailBean.primaryType, null, detailQualifier)
        val detailFactory = FactoryProvider(detailBean)
        DependencyModule.register(set, detailKey, detailFactory)
        Pair(set, detailFactory)

        // Publishing the module after every register call means no caller sees a partly filled
        // set.
        module = set
    }
}
