package o

/**
 * What a screen model asks its screen to do; the screen observes the model's events.
 */
sealed class UiEvent {
    /** Show the text with this resource id. */
    data class Message(val textId: Int) : UiEvent()
}

/** The header's clickable view was clicked. */
object ClickableViewEvent : UiEvent()

/** The header's first option was clicked. */
object InnerViewEvent : UiEvent()
