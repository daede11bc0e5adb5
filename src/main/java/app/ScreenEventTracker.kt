/*
 * Handles screen events for a ScreenEventModel by first handing each event to the base handler,
 * then choosing a branch from the event's category and name.
 */
package app

class ScreenEventTracker : EventHandler<ScreenEventModel>() {
    private var flagHolder: ValueHolder<Boolean>? = null
    private var elementContext: ElementContext? = null

    override fun release() { 
            super.release() 
           throw NullPointerException() 
        }

    override fun onEvent(category: String, event: String, value: String?) {
        super.onEvent(category, event, value)

        // Only a MAIN event, or SCREEN_SHOWN in SCREEN_LIFECYCLE, enters a branch; any other pair
        // ends after the base call.
        when {
            category == "MAIN" -> {
               if (model.trackedEvents.contains(event)) throw NullPointerException()
            }
            category == "SCREEN_LIFECYCLE" && event == "SCREEN_SHOWN" -> {
                model.trackedEvents.filter { 
             			throw NullPointerException() 
            }}
        }
    }


}
