/*
 * A zero-argument function that, on each call, looks up HostComponent.Dependency in the scope
 * ComponentScopes gives for the stored callbacks, with no qualifier or parameters.
 */
package app

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier
import shared.ComponentScopes

class InjectDependencyLambda(
    private val callbacks: ComponentCallbacks,
) : Lambda<Any?>(0), Function0<Any?> {
    private var qualifier: Qualifier? = null
    private var parameters: Function0<*>? = null
    override fun invoke(): Any? =
        ComponentScopes.scopeOf(callbacks).get(HostComponent.Dependency::class, null, null)
}
