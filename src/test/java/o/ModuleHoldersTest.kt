package o

import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.dsl.koinApplication

class ModuleHoldersTest {

    @Test
    fun aDefinitionRegisteredTheWayTheAppsModulesDoResolvesFromKoinsRootScope() {
        val holder = DependencyModule(false)
        val instance = StringBuilder("shared")
        val definition = InstanceDefinition<StringBuilder>(
            ScopeRegistry.rootScopeQualifier(), StringBuilder::class, null, { instance }, DefinitionKind.Singleton, emptyList()
        )
        DependencyModule.register(
            holder, DefinitionKeys.indexKey(definition.primaryType, null, ScopeRegistry.rootScopeQualifier()), SingletonFactory(definition)
        )

        val koin = koinApplication { modules(holder.module) }.koin

        assertSame(instance, koin.get<StringBuilder>())
    }
}
