package hr.telleza.android.muci.ui.adaptive.elements

import o.AppHost
import o.HandlerHolder
import o.WalletClientKey

/**
 * A [Function0] implementation that resolves a [WalletClientKey] instance.
 */
class AEDigitalWalletGPayPresenterBaseWalletKeyLookup(
    private val host: AppHost
) : Function0<Any> {

    /**
     * Resolves a [WalletClientKey] instance.
     */
    override operator fun invoke(): Any =
        (if (host is HandlerHolder) host.resolve() else host.getLayoutState().holder.resolver)
            .lookup(
                WalletClientKey::class,
                null,
                null
            )
}
