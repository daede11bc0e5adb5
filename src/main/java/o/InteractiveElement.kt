package o

import common.Presentable

/**
 * An element the user works with: it has a key, may take input, and reports state changes the
 * screen's logic sets on it to one listener.
 */
interface InteractiveElement : Presentable {
    fun getText(): String

    fun isEditable(): Boolean

    fun setStateListener(callback: (String, ElementState) -> Unit)

    // A state switched off disables the element's view.
    fun updateState(state: ElementState) {
        getView().isEnabled = state.enabled
    }

    // The screen's fields changed (all, or those named): an element reading none has nothing to redo.
    fun update(force: Boolean, keys: Array<String>?) {}

    // Shown and taking input.
    fun isAvailable(): Boolean = isVisible() && isEditable()
}
