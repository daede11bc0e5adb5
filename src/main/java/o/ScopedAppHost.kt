package o

import org.koin.core.component.KoinScopeComponent

/**
 * An [AppHost] with a scope of its own (Koin's [KoinScopeComponent]): its components are resolved
 * from that scope instead of the container's root scope.
 */
interface ScopedAppHost : AppHost, KoinScopeComponent {
    val serviceLocator: ServiceLocator
        get() = ServiceLocator(scope)
}
