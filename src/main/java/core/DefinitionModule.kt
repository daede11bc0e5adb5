/*
 * Collects the instance factories of one dependency module, keyed by string, together with eager
 * single instances and qualifiers. createdAtStart is stored as a flag for callers.
 */
package core

import java.util.HashMap
import java.util.HashSet
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory as EagerInstance
import org.koin.core.qualifier.Qualifier as ScopeKey

class DefinitionModule (@JvmField val createdAtStart :Boolean = false) {
    @JvmField
    var eagerInstances:HashSet<EagerInstance<*>> = HashSet<EagerInstance<*>>()
    @JvmField
    val mappings:HashMap<String ,InstanceFactory<*>> = HashMap<String ,InstanceFactory<*>>()

    /**
     * When stream is false, an existing key triggers DefinitionErrors.overrideError before put. If
     * that call returns, the new factory still replaces the old one.
     */
    fun saveMapping (key:String ,value :InstanceFactory<*> ,stream:Boolean) {
        if (!stream && mappings.containsKey(key)) {
            DefinitionErrors.overrideError(value ,key)
        }
        mappings.put(key ,value)
    }

    @JvmField
    val scopeKeys:HashSet<ScopeKey> = HashSet<ScopeKey>()

    companion object {
        @JvmStatic
        fun saveMapping(module: DefinitionModule, key: String, value: InstanceFactory<*>) {
            module.saveMapping(key, value, false)
        }
    }
}
