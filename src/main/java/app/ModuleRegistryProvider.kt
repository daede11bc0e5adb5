/*
 * Lazily builds and caches one module registry holding a default context module and a default
 * plain module, each keyed by its key's hash code.
 */
package app

import android.app.Application

object ModuleRegistryProvider {

    private var cachedData: ModuleRegistry? = null

    @JvmStatic
    fun getRegistry(application: Application, accountHandler: AccountHandler): ModuleRegistry {
        // After the first call fills the cache, later arguments are ignored.
        if (cachedData == null) {
            val registry = ModuleRegistryImpl(accountHandler, application)
            val contextModule: ContextModule = DefaultContextModule(application)
            registry.contextModules.put(contextModule.key.hashCode(), contextModule)
            val plainModule: PlainModule = DefaultPlainModule()
            registry.plainModules.put(plainModule.key.hashCode(), plainModule)
            cachedData = registry
        }
        return cachedData!!
    }
}
