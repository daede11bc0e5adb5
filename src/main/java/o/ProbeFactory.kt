/*
 * Creates the PlatformCompatFactory as a new PlatformCompatFactoryImpl, ignoring scope and
 * parameters.
 */
package o

internal val platformCompatFactoryDefinition: (Scope, ParametersHolder) -> PlatformCompatFactory<*> =
    { scope: Scope, parametersHolder: ParametersHolder ->
        PlatformCompatFactoryImpl()
    }
