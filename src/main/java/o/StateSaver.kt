/*
 * Builds a saved-state Bundle from any pendingState, then nests each child holder's state under
 * its key and clears dirty. The child registry is built lazily from the structure on the first
 * save.
 */
package o

import android.os.Bundle

class StateSaver(val holder: StateHolder, structure: ChildStructure) : StateHolder.Saver {
    val registry = lazy { StructureProcessor.process(structure) }
    var pendingState: Bundle? = null
    var dirty: Boolean = false

    public override fun saveState(): Bundle {
        val bundle = Bundle()
        val pendingState = pendingState
        if (pendingState != null) {
            // Pending entries go in first, so a child bundle with the same key overwrites them.
            bundle.putAll(pendingState)
        }
        // Each child's state is nested under its key; empty states are skipped
        for ((key, registryElement) in registry.value.children) {
            val childState = registryElement.holder.saveState()
            // Bundle does not override equals, so this skips only the shared Bundle.EMPTY
            // instance.
            if (childState != Bundle.EMPTY) {
                bundle.putBundle(key, childState)
            }
        }
        dirty = false
        return bundle
    }
}
