/*
 * Factory contract that reports whether it handles a name and builds a component from a spec, host
 * and context, or returns null; a companion registry exposes shared collections.
 */
package common

import android.content.Context

interface ComponentFactory {

    fun supports(name: String): Boolean

    fun create(scale: ComponentSpec, cl: ComponentHost, context: Context): Component<*, *>?

    companion object Registry {
        private val nameSet = HashSet<String>(5)
        private val scaleMap = CompactMap<String, ComponentEntry>(5)

        fun names(): Set<String> {
            return nameSet
        }

        fun entries(): Map<String, ComponentEntry> {
            return scaleMap
        }
    }
}
