/*
 * Creates the FileBuilder as a new LayoutInflaterSubFactoryFactory, reading neither scope nor
 * parameters.
 */
package o

internal val fileBuilderDefinition: (Scope, ParametersHolder) -> FileBuilder =
    { scope: Scope, parametersHolder: ParametersHolder ->
        LayoutInflaterSubFactoryFactory()
    }
