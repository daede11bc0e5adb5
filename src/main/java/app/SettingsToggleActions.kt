package app

/** What the user ID status sheet's layout reads and calls: the status and its one button. */
interface SettingsToggleActions {
    val isBlocked: Boolean

    fun onToggleClick()
}
