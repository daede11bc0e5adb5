package o

/**
 * The model of the PIN dialog's binding (o.PinInputBinding, layout dialog_pin), under the names
 * the binding reads: the characters the PIN may hold, the field's helper text and hint, the error
 * shown under it, the submit button's text, what cancel does, and the submit.
 */
interface CameraPosition {
    /** The characters the PIN may hold. */
    val MediaDescriptionCompat: CharWhitelist?

    /** The PIN field's helper text. */
    val write: String?

    /** The PIN field's hint. */
    val `MediaBrowserCompat$ItemReceiver`: String?

    /** The error shown under the PIN field. */
    val IconCompatParcelizer: String?

    /** The submit button's text. */
    val `MediaBrowserCompat$CustomActionResultReceiver`: String?

    /** What the cancel button does. */
    val read_4: (() -> Unit)?

    /** The submit button: the PIN typed is taken. */
    fun `MediaDescriptionCompat$1`()
}
