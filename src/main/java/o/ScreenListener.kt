package o

/**
 * Runs the actions a screen's elements raise (the activity that shows the screen).
 */
interface ScreenListener {
    fun handleAction(action: Action)
}
