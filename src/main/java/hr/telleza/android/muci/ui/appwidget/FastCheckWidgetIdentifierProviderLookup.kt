package hr.telleza.android.muci.ui.appwidget

import o.AppHost
import o.IdentifierProvider
import o.ScopedAppHost
import o.ServiceLocator

/**
 * Lazily resolves the IdentifierProvider on each invoke; no qualifier or parameters are passed, so
 * the default binding is returned.
 */
class FastCheckWidgetIdentifierProviderLookup(private val component: AppHost) : Function0<IdentifierProvider> {
    private var qualifier: ServiceLocator? = null
    private var parameters: Function0<*>? = null

    // uses the component's own locator when it has one, else the shared root locator
    override fun invoke(): IdentifierProvider = (if (component is ScopedAppHost) component.serviceLocator
        else component.stateHolder.locator.serviceLocator)
        .resolve(IdentifierProvider::class, null, null)
}
