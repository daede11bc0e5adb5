package app

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * Access to the app's dependency container from classes that are not created by it.
 */
object Injector {
    @JvmStatic
    fun container(): Koin = GlobalContext.get()

    /** The instance of [clazz] from the container, looked up on first use. */
    @JvmStatic
    fun <T : Any> lazyInject(clazz: Class<T>): Lazy<T> = lazy { container().get(clazz.kotlin) }
}
