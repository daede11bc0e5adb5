package o

import org.koin.mp.KoinPlatformTools

/**
 * The app's access to the running dependency container (the one MainApplication starts).
 */
object AppServices {
    /** How components resolved lazily are guarded across threads. */
    fun lazyMode(): LazyThreadSafetyMode = KoinPlatformTools.defaultLazyMode()

    fun stateFactory(): StateFactory = StateFactory

    /** A service the service module (serviceGraph) binds by name. */
    interface AppService

    object StateFactory {
        /** The started container; throws while none is started. */
        fun read(): AppState = AppState(KoinPlatformTools.defaultContext().get())
    }
}
