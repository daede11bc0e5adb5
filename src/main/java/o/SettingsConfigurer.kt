/*
 * Builds a root-scope singleton definition of UserIdProvider produced by UserIdFactory, wraps it
 * in a single-instance factory and saves it in the given module under a key made from that type
 * and the root qualifier.
 */
package o

/** Registers [UserIdProvider] as a singleton of the root scope in [configBlock]. */
internal fun SettingsConfigurer(configBlock: DiModule) {
    val anonymizationModeProvider = UserIdFactory

    val option = DiDefinition(
        DiScopes.rootQualifier(),
        UserIdProvider::class,
        null, anonymizationModeProvider, DefinitionKind.Singleton,
        emptyList()
    )
    val clientSetting = DiKeys.indexKey(
        option.primaryType,
        null,
        DiScopes.rootQualifier())
    val when_setUserIdAnonymizationMode = DiSingleFactory(option)
    DiModule.saveMapping(
        configBlock,
        clientSetting,
        when_setUserIdAnonymizationMode
    )

    // The factory joins eagerInstances only when the module's createdAtStart flag is set.
    if (configBlock.createdAtStart) {
        configBlock.eagerInstances.add(when_setUserIdAnonymizationMode)
    }

    configBlock to when_setUserIdAnonymizationMode
}
