package app

/** What the review sheet's layout reads and calls: its buttons and whether they show. */
interface ReviewOrdersActions {
    val showButtons: Boolean

    val hideButtons: Boolean

    fun onRejectClick()

    fun onConfirmClick()
}
