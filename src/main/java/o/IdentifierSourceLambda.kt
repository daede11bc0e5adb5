/*
 * Lazily supplies an IdentifierSource from Koin. It uses the component's own scope when it is a
 * KoinScopeComponent, otherwise the root scope.
 */
package o

import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinScopeComponent

class IdentifierSourceLambda(
    private val component: DependencyComponent
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val component = this.component
        return (if (component is KoinScopeComponent) component.scope else component.container().registry.rootScope)
            .resolve(IdentifierSource::class, null, null)
    }
}
