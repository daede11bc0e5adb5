package o

/**
 * Calls [setAnimateShowBeforeLayout.onItemMissing] when the layout has no current item.
 */
internal class SessionUpdateHandler(private val layout: setAnimateShowBeforeLayout) : (String) -> Unit {
    override fun invoke(value: String) {
        read(value)
    }

    fun read(event: String) {
        // The string argument is not used; only whether the layout has a current item decides the
        // call.
        if (layout.currentMediaItem() == null) {
            layout.onItemMissing()
        }
    }
}
