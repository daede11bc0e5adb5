package o

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * A part of the app that takes its components from the dependency container: Koin's
 * [KoinComponent] under the app's name. [stateHolder] is the container it resolves from.
 */
interface AppHost : KoinComponent {
    val stateHolder: Koin
        get() = AppServices.stateFactory().read()

    override fun getKoin(): Koin = stateHolder
}

/** A scope of the container (Koin's [Scope]) that components are resolved from. */
typealias ServiceLocator = Scope
