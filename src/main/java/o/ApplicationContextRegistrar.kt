/*
 * Registers the captured Context as a root-scoped singleton in a DefinitionModule, then binds the
 * same factory a second time under Application. Its Context key is built exactly as in
 * ActivityContextRegistrar, so both registrars write to one key, and the extra entry lets the
 * context be looked up as Application too.
 */
package o

import android.app.Application
import android.content.Context

class ApplicationContextRegistrar(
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
        if (registry.startEagerly) {
            registry.eagerFactories.add(factory)
        }
        val binding = Pair(registry, factory)
        // The same singleton is also registered under Application as a secondary type.
        val boundType = Application::class
        val boundDefinition = binding.second.definition
        // Application is added to the definition's secondary types before the second key is saved,
        // so the definition lists every type it is bound under.
        boundDefinition.secondaryTypes = binding.second.definition.secondaryTypes + boundType
        // This key reuses the definition's own qualifier and scope qualifier, so it differs from
        // the primary key only in its type.
        val boundKey = DefinitionKeys.indexKey(
            boundType,
            binding.second.definition.qualifier,
            binding.second.definition.scopeQualifier,
        )
        binding.first.saveMapping(boundKey, binding.second, true)
    }
}
