/*
 * Resolves the Identifier definition from the same scope and returns it cast to EndIconTintMode.
 */
package o

internal object ServiceResolverLambda : Function2<DefinitionScope, ParamsHolder, EndIconTintMode> {
    override fun invoke(scope: DefinitionScope, params: ParamsHolder): EndIconTintMode {
        return scope.resolve(Identifier::class, null, null) as EndIconTintMode
    }
}
