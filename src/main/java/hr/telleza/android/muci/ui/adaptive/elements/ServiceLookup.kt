/*
 * Resolves a CreditCardMaskProvider for a host and serves as a lazy initializer. A ScopedAppHost's
 * own scope is searched; any other host uses the root scope of its layout state's registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package hr.telleza.android.muci.ui.adaptive.elements

import o.AppHost
import shared.CreditCardMaskProvider
import shared.ScopedAppHost

internal class ServiceLookup(private val host: AppHost) : () -> CreditCardMaskProvider<*> {
    override fun invoke(): CreditCardMaskProvider<*> {
        val serviceRouter = when (host) {
            is ScopedAppHost -> host.scope()
            else -> host.getLayoutState().scopeRegistry.rootScope
        }
        // The cast throws if the resolved object is not a CreditCardMaskProvider.
        return serviceRouter.get(CreditCardMaskProvider::class, null, null) as CreditCardMaskProvider<*>
    }
}
