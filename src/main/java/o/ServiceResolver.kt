/*
 * Resolves the InjectedService dependency against the host as a component, with parameters from a
 * ServiceParametersFactory for the same host. The qualifier is always null, so resolution is
 * unqualified.
 */
package o

import kotlin.jvm.internal.Reflection

class ServiceResolver(private val host: ComponentHost) :
    Function0<ResolvedDependency?> {
    private val qualifier: DependencyQualifier? = null
    override fun invoke(): ResolvedDependency {
        return DependencyResolver.resolve(
            host as DependencyComponent,
            qualifier,
            Reflection.getOrCreateKotlinClass(InjectedService::class.java),
            ServiceParametersFactory(host)
        )
    }
}
