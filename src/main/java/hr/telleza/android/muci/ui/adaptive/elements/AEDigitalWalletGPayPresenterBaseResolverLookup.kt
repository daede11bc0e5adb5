package hr.telleza.android.muci.ui.adaptive.elements

import o.AppHost
import o.HandlerHolder
import o.WalletResolverKey

/**
 * A [Function0] implementation that resolves a [WalletResolverKey] instance.
 */
class AEDigitalWalletGPayPresenterBaseResolverLookup(
    private val host: AppHost
) : Function0<Any> {

    /**
     * Resolves a [WalletResolverKey] instance.
     */
    override operator fun invoke(): Any =
        (if (host is HandlerHolder) host.resolve() else host.getLayoutState().holder.resolver)
            .lookup(
                WalletResolverKey::class,
                null,
                null
            )
}
