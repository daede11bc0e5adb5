/*
 * Acts as a no-argument function that asks DependencyResolver for an InjectedComponent in the
 * given scope on each call.
 */
package app

class InjectedComponentProvider(
    private val scope: DependencyScope,
) : () -> Any? {
    private val qualifier: DependencyQualifier? = null

    private val parameters: (() -> Any?)? = null

    override fun invoke(
    ): Any? = DependencyResolver.resolve(
        scope,
        null,
        InjectedComponent::class,
        null,
    )
}
