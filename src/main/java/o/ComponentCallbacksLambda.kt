/*
 * Defers looking up an InjectedService in the callbacks' component scope until the function is
 * invoked.
 */
package o

import android.content.ComponentCallbacks

class ComponentCallbacksLambda(private val callbacks: ComponentCallbacks) : Function0<Any?> {
    private var extraState: ScopeQualifier? = null
    private var extraLambda: Function0<*>? = null

    override fun invoke(): Any? = callbacks.componentScope().resolve<InjectedService>()
}
