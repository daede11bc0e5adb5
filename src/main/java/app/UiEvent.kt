package app

/** What a view model asks its screen ([BaseFragment.handleEvent]) to do. */
sealed class UiEvent {
    /** Close the screen's activity. */
    object Finish : UiEvent()

    /** Update the home-screen widget. */
    object RefreshWidget : UiEvent()

    class Toast(val message: CharSequence, val duration: Int) : UiEvent()

    /** Several events, handled in order. */
    class Batch(val events: List<UiEvent>) : UiEvent()

    /** Go back to the fragment entered under [tag] (and past it with [addToBackStack]); with no tag, one step back. */
    class ShowFragment(val tag: String?, val addToBackStack: Boolean) : UiEvent()

    class OpenUrl(val url: String) : UiEvent()

    /** Move on to [target], through the screen's [Navigator]. */
    class Navigate(val target: Any?) : UiEvent()

    /** A task that failed. */
    class Failure(val error: Exception) : UiEvent()
}

/** A screen that moves on to other screens. */
interface Navigator {
    fun navigate(target: Any?)
}
