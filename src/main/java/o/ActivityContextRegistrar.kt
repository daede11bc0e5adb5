/*
 * Binds one fixed Context as a root-scoped singleton in a DefinitionModule. Its provider ignores
 * the scope and parameters and returns the captured context, and its factory is saved under a
 * Context key.
 */
package o

import android.content.Context

class ActivityContextRegistrar(
    private val context: Context
): Function1<DefinitionModule, Unit> {
    override fun invoke(
        registry: DefinitionModule
    ) {
        val provider: (InstanceScope, DefinitionParameters) -> Context = { _, _ -> context }
        val definition = InstanceDefinition(
            ScopeIndex.rootQualifier(),
            Context::class,
            null,
            provider,
            DefinitionKind.Singleton,
            emptyList(),
        )
        val primaryKey = DefinitionKeys.indexKey(definition.primaryType, null, ScopeIndex.rootQualifier())
        val factory = SingletonFactory(definition)
        DefinitionModule.saveMapping(registry, primaryKey, factory)
        // The factory joins eagerFactories only when the module's startEagerly flag is set.
        if (registry.startEagerly) {
            registry.eagerFactories.add(factory)
        }
        Pair(registry, factory)
    }
}
