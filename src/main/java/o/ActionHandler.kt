package o

/** Handles the actions a screen's layout binds to it: the confirm button. */
interface ActionHandler {
    fun onConfirm()

    /** The layout's action button: the confirm action. */
    fun onAction() = onConfirm()
}
