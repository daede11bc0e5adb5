package o

/**
 * Validates the entered PIN; returns the error message or null.
 */
internal class OnPinChanged(private val behavior: PinSetupFragment) : Function1<String, String?> {

    override fun invoke(input: String): String? {
        val pin = SecureText.valueOf(input)
        // Six is the required PIN length passed to the validator.
        return PinValidator.checkPin(pin, 6)
            ?.let { behavior.getString(it) }
    }

}
