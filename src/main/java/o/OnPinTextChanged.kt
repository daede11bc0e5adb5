package o

/**
 * Updates the button state when the entered text changes.
 */
internal class OnPinTextChanged(private val behavior: PinSetupFragment) : Function2<InputField, String, Unit> {

    /**
     * Any text change re-evaluates whether the button may be enabled.
     */
    override fun invoke(arch: InputField, text: String) = behavior.updateButtonState()

}
