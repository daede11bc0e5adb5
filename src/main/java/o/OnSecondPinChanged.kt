package o

/**
 * Checks that the confirmation PIN matches the first one; returns the error message or null.
 */
internal class OnSecondPinChanged(private val behavior: PinSetupFragment) : Function1<String, String?> {

    override fun invoke(pin: String): String? {
        // The first PIN is read from the field itself; a null edit text becomes the literal
        // "null".
        val first = SecureText.valueOf(
            behavior.binding.pinInput.binding.inputLayout.editText?.text
                .toString()
        )

        val second = SecureText.valueOf(pin)

        // A non-null result is a string resource id, turned into the shown message.
        return PinValidator.checkMatch(first, second)
            ?.let { behavior.getString(it) }
    }

}
