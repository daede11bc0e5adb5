package o

/** A one-off effect a view model asks its screen to carry out. */
abstract class UiEffect {
    /** Closes the screen. */
    object Finish : UiEffect()
}
