package o

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * A part of the app that takes its components from the dependency container: Koin's
 * [KoinComponent] under the app's name. [stateHolder] is the container it resolves from.
 */
interface AppHost : KoinComponent {
    val stateHolder: AppState
        get() = AppServices.stateFactory().read()

    override fun getKoin(): Koin = stateHolder.koin

    /** The container, under the name some hosts read it by. */
    fun getConfig(): Koin = getKoin()

    /** The container, under the name the wallet presenters read it by. */
    fun getLayoutState(): Koin = getKoin()
}
