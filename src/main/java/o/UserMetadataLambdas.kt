/*
 * Builds one Settings object when the class loads and fills it with seven factory definitions, one
 * each for CrashlyticsRegistrar, OriginEventReceiver, ChipDelegate, EventReceivers,
 * AttributeBuilder, CloseOrLog and NdkPayload. Each definition pairs a type with a lambda taking
 * the container and a ParamsHolder, is wrapped in a FactoryProvider, and is stored under a key
 * built from its type, a null second part and the root qualifier. The init block finishes before
 * settings() can be called, so callers always receive the filled object. The lambdas read
 * parameters by position and expected class, so callers must supply them in that order.
 */
package o

import android.content.Context

object UserMetadataLambdas {
    private val instance: Settings

    init {
        // Each definition is registered as a factory under its key in the root scope.
        Settings(false)
            .apply {

                // Expects a Host at index 0 and a RegistrarInput at index 1; the container is not
                // used.
                val crashlyticsFunction: (container: Container, paramsHolder: ParamsHolder) -> CrashlyticsRegistrar =
                    { _, paramsHolder ->
                        CrashlyticsRegistrar(paramsHolder.getParam(0, Host::class), paramsHolder.getParam(1, RegistrarInput::class))
                    }
                // The same qualifier goes into both the Definition and definitionKey, so the
                // stored key agrees with the definition's own qualifier.
                val crashlyticsQualifier = ScopeProvider.rootQualifier()
                val crashlyticsDefinition = Definition(crashlyticsQualifier, CrashlyticsRegistrar::class, null, crashlyticsFunction, DefinitionKind.Factory, emptyList())
                val crashlyticsProvider = FactoryProvider(crashlyticsDefinition)
                // The key is derived from the definition's type, here CrashlyticsRegistrar::class,
                // so this provider is filed under the type named in the Definition.
                register(definitionKey(crashlyticsDefinition.type, null, crashlyticsQualifier), crashlyticsProvider)
                Pair(this, crashlyticsProvider)

                // Same shape as the registrar factory: a Host at index 0 and an OriginInput at
                // index 1.
                val originFunction: (container: Container, paramsHolder: ParamsHolder) -> OriginEventReceiver =
                    { _, paramsHolder ->
                        OriginEventReceiver(paramsHolder.getParam(0, Host::class), paramsHolder.getParam(1, OriginInput::class))
                    }
                val originQualifier = ScopeProvider.rootQualifier()
                val originDefinition = Definition(originQualifier, OriginEventReceiver::class, null, originFunction, DefinitionKind.Factory, emptyList())
                val originProvider = FactoryProvider(originDefinition)
                register(definitionKey(originDefinition.type, null, originQualifier), originProvider)
                Pair(this, originProvider)

                // Reads only one parameter, a ChipInput at index 0, and passes the container's
                // context without casting it to Context.
                val chipFunction: (container: Container, paramsHolder: ParamsHolder) -> ChipDelegate =
                    { container, paramsHolder ->
                        ChipDelegate(paramsHolder.getParam(0, ChipInput::class), container.context())
                    }
                val chipQualifier = ScopeProvider.rootQualifier()
                val chipDefinition = Definition(chipQualifier, ChipDelegate::class, null, chipFunction, DefinitionKind.Factory, emptyList())
                val chipProvider = FactoryProvider(chipDefinition)
                register(definitionKey(chipDefinition.type, null, chipQualifier), chipProvider)
                Pair(this, chipProvider)

                val eventFunction: (container: Container, paramsHolder: ParamsHolder) -> EventReceivers =
                    { _, paramsHolder ->
                        EventReceivers(paramsHolder.getParam(0, Host::class), paramsHolder.getParam(1, EventInput::class))
                    }
                val eventQualifier = ScopeProvider.rootQualifier()
                val eventDefinition = Definition(eventQualifier, EventReceivers::class, null, eventFunction, DefinitionKind.Factory, emptyList())
                val eventProvider = FactoryProvider(eventDefinition)
                register(definitionKey(eventDefinition.type, null, eventQualifier), eventProvider)
                Pair(this, eventProvider)

                // Ignores the parameters and resolves Contents and AttributeStore from the
                // container by type, with both other arguments null, so both must be resolvable
                // when this lambda runs; a new Timestamp is built on each run from the context
                // cast to Context.
                val builderFunction: (container: Container, paramsHolder: ParamsHolder) -> AttributeBuilder =
                    { container, _ ->
                        AttributeBuilder(
                            container.resolve(Contents::class, null, null),
                            container.resolve(AttributeStore::class, null, null),
                            Timestamp(container.context() as Context)
                        )
                    }
                val builderQualifier = ScopeProvider.rootQualifier()
                val builderDefinition = Definition(builderQualifier, AttributeBuilder::class, null, builderFunction, DefinitionKind.Factory, emptyList())
                val builderProvider = FactoryProvider(builderDefinition)
                register(definitionKey(builderDefinition.type, null, builderQualifier), builderProvider)
                Pair(this, builderProvider)

                // CloseOrLog and NdkPayload need no parameters or container data, so each run of
                // their lambdas simply constructs a new instance.
                val closeFunction: (container: Container, paramsHolder: ParamsHolder) -> CloseOrLog =
                    { _, _ ->
                        CloseOrLog()
                    }
                val closeQualifier = ScopeProvider.rootQualifier()
                val closeDefinition = Definition(closeQualifier, CloseOrLog::class, null, closeFunction, DefinitionKind.Factory, emptyList())
                val closeProvider = FactoryProvider(closeDefinition)
                register(definitionKey(closeDefinition.type, null, closeQualifier), closeProvider)
                Pair(this, closeProvider)

                val ndkFunction: (container: Container, paramsHolder: ParamsHolder) -> NdkPayload =
                    { _, _ ->
                        NdkPayload()
                    }
                val ndkQualifier = ScopeProvider.rootQualifier()
                val ndkDefinition = Definition(ndkQualifier, NdkPayload::class, null, ndkFunction, DefinitionKind.Factory, emptyList())
                val ndkProvider = FactoryProvider(ndkDefinition)
                register(definitionKey(ndkDefinition.type, null, ndkQualifier), ndkProvider)
                Pair(this, ndkProvider)
            }
            .also { instance = it }
    }

    @JvmStatic
    fun settings(): Settings = instance
}
