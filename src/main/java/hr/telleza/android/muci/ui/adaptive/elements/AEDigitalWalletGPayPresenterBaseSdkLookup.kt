package hr.telleza.android.muci.ui.adaptive.elements

import o.AppHost
import o.HandlerHolder
import o.WalletSdkKey

/**
 * A [Function0] implementation that resolves a [WalletSdkKey] instance.
 */
class AEDigitalWalletGPayPresenterBaseSdkLookup(
    private val host: AppHost
) : Function0<Any> {

    /**
     * Resolves a [WalletSdkKey] instance.
     */
    override operator fun invoke(): Any =
        (if (host is HandlerHolder) host.resolve() else host.getLayoutState().holder.resolver)
            .lookup(
                WalletSdkKey::class,
                null,
                null
            )
}
