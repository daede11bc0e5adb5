package o

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory

/**
 * A module of the app's definitions as each part of the app builds it: the definitions go into a
 * Koin [Module] ([module]), which MainApplication loads. Kept with the eager flag it was made with.
 */
open class ModuleHolder(createdAtStart: Boolean) {
    val module: Module = Module(createdAtStart)

    /** Singletons to make as soon as the module is loaded (filled only when created at start). */
    @OptIn(KoinInternalApi::class)
    val eagerInstances: HashSet<SingleInstanceFactory<*>>
        get() = module.eagerInstances

    @OptIn(KoinInternalApi::class)
    internal fun save(key: String, factory: InstanceFactory<*>) {
        module.mappings[key] = factory
    }
}

class DependencyModule(val createEagerly: Boolean) : ModuleHolder(createEagerly) {
    val eagerFactories: HashSet<SingleInstanceFactory<*>>
        get() = eagerInstances

    companion object {
        @JvmStatic
        fun register(module: DependencyModule, key: String, factory: InstanceFactory<*>) = module.save(key, factory)
    }
}

class DiModule(val createdAtStart: Boolean) : ModuleHolder(createdAtStart) {
    companion object {
        @JvmStatic
        fun saveMapping(module: DiModule, key: String, factory: InstanceFactory<*>) = module.save(key, factory)
    }
}

class Settings(val createdAtStart: Boolean) : ModuleHolder(createdAtStart) {
    companion object {
        @JvmStatic
        fun write(settings: Settings, key: String, factory: InstanceFactory<*>) = settings.save(key, factory)
    }
}
