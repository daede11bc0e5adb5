/*
 * Registers five root-scope singleton definitions in a SettingsRegistry: Superclass,
 * SessionUserEncoder, FirebaseApp, Contents, and one type whose class is resolved at runtime and
 * built by ConstructorInvoker. Each follows the same steps. It builds a Definition and derives its
 * index key from the primary type, a null qualifier and the root scope. It then wraps the
 * Definition in a SingleFactory, saves the mapping, and adds the factory to eagerInstances when
 * createdAtStart is set. ConstructorInvoker asks the scope for Superclass, so that mapping must be
 * resolvable by the time the runtime-resolved singleton is created.
 */
package o

import android.view.View
import android.view.ViewConfiguration

object SettingsInitializer : (SettingsRegistry) -> Unit {

    override fun invoke(registry: SettingsRegistry) {
        val superclassDefinition = Definition(
            ScopeRegistry.rootScopeQualifier,
            Superclass::class,
            null,
            SuperclassFactory,
            DefinitionKind.Singleton,
            emptyList()
        )
        // The key depends only on the primary type, a null qualifier and the root scope, so
        // another root-scope definition of Superclass with no qualifier would produce this same
        // key.
        val superclassKey = DefinitionKeys.indexKey(superclassDefinition.primaryType, null, ScopeRegistry.rootScopeQualifier)
        val superclassFactory = SingleFactory(superclassDefinition)
        SettingsRegistry.saveMapping(registry, superclassKey, superclassFactory)
        if (registry.createdAtStart) {
            registry.eagerInstances.add(superclassFactory)
        }
        Pair(registry, superclassFactory)

        val encoderDefinition = Definition(
            ScopeRegistry.rootScopeQualifier,
            SessionUserEncoder::class,
            null,
            EncoderFactory,
            DefinitionKind.Singleton,
            emptyList()
        )
        // The API-level choice between encoder implementations happens later, inside
        // EncoderFactory, each time it is invoked, not here.
        val encoderKey = DefinitionKeys.indexKey(encoderDefinition.primaryType, null, ScopeRegistry.rootScopeQualifier)
        val encoderFactory = SingleFactory(encoderDefinition)
        SettingsRegistry.saveMapping(registry, encoderKey, encoderFactory)
        if (registry.createdAtStart) {
            registry.eagerInstances.add(encoderFactory)
        }
        Pair(registry, encoderFactory)

        val firebaseAppDefinition = Definition(
            ScopeRegistry.rootScopeQualifier,
            FirebaseApp::class,
            null,
            FirebaseAppFactory,
            DefinitionKind.Singleton,
            emptyList()
        )
        val firebaseAppKey = DefinitionKeys.indexKey(firebaseAppDefinition.primaryType, null, ScopeRegistry.rootScopeQualifier)
        val firebaseAppFactory = SingleFactory(firebaseAppDefinition)
        SettingsRegistry.saveMapping(registry, firebaseAppKey, firebaseAppFactory)
        if (registry.createdAtStart) {
            registry.eagerInstances.add(firebaseAppFactory)
        }
        Pair(registry, firebaseAppFactory)

        val contentsDefinition = Definition(
            ScopeRegistry.rootScopeQualifier,
            Contents::class,
            null,
            ContentsFactory,
            DefinitionKind.Singleton,
            emptyList()
        )
        val contentsKey = DefinitionKeys.indexKey(contentsDefinition.primaryType, null, ScopeRegistry.rootScopeQualifier)
        val contentsFactory = SingleFactory(contentsDefinition)
        SettingsRegistry.saveMapping(registry, contentsKey, contentsFactory)
        if (registry.createdAtStart) {
            registry.eagerInstances.add(contentsFactory)
        }
        Pair(registry, contentsFactory)

        // The bound type of this singleton is resolved at runtime
        val resolvedClass = (ClassKey.resolve(
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 21,
            (View.resolveSize(0, 0) + 3789).toChar(),
            View.resolveSize(0, 0) + 999
        ) as Class<Any>).kotlin
        // ConstructorInvoker builds this instance from the scope's ErrorColor and Superclass.
        // Superclass is registered above, but ErrorColor is not registered by this initializer, so
        // it must be resolvable from elsewhere.
        val resolvedDefinition = Definition(
            ScopeRegistry.rootScopeQualifier,
            resolvedClass,
            null,
            ConstructorInvoker,
            DefinitionKind.Singleton,
            emptyList()
        )
        // The key is the runtime-resolved class, so a lookup must use that same class to reach
        // this factory.
        val resolvedKey = DefinitionKeys.indexKey(resolvedDefinition.primaryType, null, ScopeRegistry.rootScopeQualifier)
        val resolvedFactory = SingleFactory(resolvedDefinition)
        SettingsRegistry.saveMapping(registry, resolvedKey, resolvedFactory)
        if (registry.createdAtStart) {
            registry.eagerInstances.add(resolvedFactory)
        }
        Pair(registry, resolvedFactory)
    }
}
