package app

/** What the blocked user ID sheet's layout reads and calls: its two buttons and whether they show. */
interface BlockedInfoActions {
    val hideButtons: Boolean

    fun onUnblockClick()

    fun onContinueClick()
}
