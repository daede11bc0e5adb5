package o

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Decides whether an interactive element takes input: not read-only, its enabled flag not off, and
 * its screen not destroyed.
 */
class InteractiveHelper(
    private val owner: LifecycleOwner,
    private val enabled: LiveData<Boolean>,
    private val readOnly: Boolean,
) {
    fun isEditable(): Boolean =
        !readOnly && enabled.value != false && owner.lifecycle.currentState != Lifecycle.State.DESTROYED
}
