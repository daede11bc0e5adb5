/*
 * Supplies a module-setup callback that adds two root-scoped singleton factories to a
 * DefinitionModule, one for PrimarySingleton and one for SecondarySingleton. Both go through the
 * same steps: build a DefinitionEntry, derive a lookup key from its class and the root qualifier,
 * wrap it in a SingleFactory, register it under that key, then queue it for eager creation if the
 * module asks for that.
 */
package o

import kotlin.jvm.internal.Lambda

internal object UserMetadataClosure3 :
  Lambda<Unit>(1),
  Function1<DefinitionModule, Unit> {
  // Registers two singleton definitions in the given module.
  override fun invoke(it: DefinitionModule) {
    val firstDefinition = DefinitionEntry(ScopeRegistryHolder.rootScopeQualifier() as ScopeQualifier, PrimarySingleton::class, null, UserMetadata3Function3, DefinitionKind.Singleton, emptyList())
    val firstKey: String = DefinitionKeys.buildKey(firstDefinition.kClass, null, ScopeRegistryHolder.rootScopeQualifier() as ScopeQualifier)
    val firstFactory = SingleFactory(firstDefinition)
    DefinitionModule.registerFactory(it, firstKey, firstFactory)
    // The factory is added to eagerFactories only when the module's createdAtStart flag is set;
    // otherwise it is only registered.
    if (it.createdAtStart) {
      it.eagerFactories.add(firstFactory)
    }
    Pair(it, firstFactory)

    val secondDefinition = DefinitionEntry(ScopeRegistryHolder.rootScopeQualifier() as ScopeQualifier, SecondarySingleton::class, null, UserMetadata3Function5, DefinitionKind.Singleton, emptyList())
    val secondKey: String = DefinitionKeys.buildKey(secondDefinition.kClass, null, ScopeRegistryHolder.rootScopeQualifier() as ScopeQualifier)
    val secondFactory = SingleFactory(secondDefinition)
    DefinitionModule.registerFactory(it, secondKey, secondFactory)
    if (it.createdAtStart) {
      it.eagerFactories.add(secondFactory)
    }
    Pair(it, secondFactory)
  }
}
