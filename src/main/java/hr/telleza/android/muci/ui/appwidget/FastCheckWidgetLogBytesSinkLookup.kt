package hr.telleza.android.muci.ui.appwidget

import o.AppHost
import o.LogBytesSink
import o.ScopedAppHost
import o.ServiceLocator

/**
 * Lazily resolves the LogBytesSink on each invoke, passing no qualifier or parameters, so the
 * default binding is returned.
 */
class FastCheckWidgetLogBytesSinkLookup(private val component: AppHost) : Function0<LogBytesSink> {
    private var qualifier: ServiceLocator? = null
    private var parameters: Function0<*>? = null

    // uses the component's own locator when it has one, else the shared root locator
    override fun invoke(): LogBytesSink = (if (component is ScopedAppHost) component.serviceLocator
        else component.stateHolder.locator.serviceLocator)
        .resolve(LogBytesSink::class, null, null)
}
