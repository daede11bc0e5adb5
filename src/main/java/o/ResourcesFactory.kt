/*
 * Creates the ResourceProbe as a CrashedResourceProbe over the scope context's Resources.
 */
package o

internal val resourceProbeDefinition: (Scope, ParametersHolder) -> ResourceProbe =
    { scope: Scope, parametersHolder: ParametersHolder ->
        CrashedResourceProbe(
            contextOf(scope).resources
        )
    }
