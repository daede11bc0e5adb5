package o

/** Handles the actions a screen's layout binds to it: the confirm button. */
interface ActionHandler {
    fun onConfirm()
}
