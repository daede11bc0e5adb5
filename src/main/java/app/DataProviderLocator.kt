/*
 * The companion acts as an AppHost and lazily resolves one DataProvider from the locator's scope
 * on first use. service() reuses that instance after that. fromContext ignores its context and
 * calls provide() on each call.
 */
package app

import android.content.Context

open class DataProviderLocator {

    companion object : AppHost {
        /**
         * The thread-safety mode comes from LocatorPlatform.lazyMode().
         */
        private val lazyService: Lazy<DataProvider> = lazy(LocatorPlatform.lazyMode()) {
            val host: AppHost = this
            // A scoped host resolves from its own scope, any other host from the root scope
            if (host is ScopedAppHost) {
                (host as ScopedAppHost).getScope()
            } else {
                host.getLocator().registry.rootScope
            }.get(DataProvider::class, null, null)
        }

        override fun getLocator(): LayoutState {
            return LocatorPlatform.currentContext().get()
        }

        fun service(): DataProvider {
            return lazyService.value
        }

        private fun cachedData(): ProvidedData? {
            return null
        }

        fun fromContext(context: Context): ProvidedData {
            cachedData()
            return service().provide()
        }
    }
}
