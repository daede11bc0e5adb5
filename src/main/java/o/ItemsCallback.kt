package o

/**
 * Receives a list of items to display.
 */
interface ItemsCallback  {

    /**
     * Submits the items.
     *
     * @param callback A callback that returns whether the submitted list has changed.
     */
    fun submit(
        items: List<out ElementErrorAction>,
        callback: (listChanged: Boolean) -> Unit
    )
}
