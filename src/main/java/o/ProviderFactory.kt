/*
 * Definition factory that ignores its scope and parameters and returns a new TagClearer each call.
 */
package o

internal object ProviderFactory : (DefinitionScope, DefinitionParameters) -> FragmentTagHandler {
    override fun invoke(
        engine: DefinitionScope,
        modelType: DefinitionParameters
    ): FragmentTagHandler {
        return TagClearer()
    }
}
