/*
 * Each call resolves a ServiceType from the ServiceLocator tied to the given component callbacks
 * and returns it untyped.
 */
package o

import android.content.ComponentCallbacks

class ComponentCallbacksProvider(private val callbacks: ComponentCallbacks) : () -> Any {
    private val extra: ExpiryHolder? = null
    private val parameters: (() -> ArgsHolder)? = null

    override fun invoke(): Any {
        return ServiceLocator.of(callbacks).resolve(ServiceType::class, null, parameters)
    }
}
