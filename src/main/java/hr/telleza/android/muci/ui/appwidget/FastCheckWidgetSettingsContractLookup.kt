package hr.telleza.android.muci.ui.appwidget

import o.AppHost
import o.ScopedAppHost
import o.ServiceLocator
import o.SettingsContract

/**
 * Lazily resolves the SettingsContract on each invoke; no qualifier or parameters are passed, so
 * the default binding is returned.
 */
class FastCheckWidgetSettingsContractLookup(private val component: AppHost) : Function0<SettingsContract> {
    private var qualifier: ServiceLocator? = null
    private var parameters: Function0<*>? = null

    // uses the component's own locator when it has one, else the shared root locator
    override fun invoke(): SettingsContract = (if (component is ScopedAppHost) component.serviceLocator
        else component.stateHolder.locator.serviceLocator)
        .resolve(SettingsContract::class, null, null)
}
