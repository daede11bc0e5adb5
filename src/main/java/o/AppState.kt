package o

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi

/** The running container (Koin) and its scopes. */
class AppState(val koin: Koin) {
    val locator: Scopes
        get() = Scopes(koin)

    class Scopes(private val koin: Koin) {
        /** The container's root scope, where the app's singles live. */
        @OptIn(KoinInternalApi::class)
        val serviceLocator: ServiceLocator
            get() = ServiceLocator(koin.scopeRegistry.rootScope)
    }
}
