/*
 * Enables the activation fragment's next button only while its text field holds at least one
 * character. It reads the field itself and ignores the text argument it is given.
 */
package o

internal class TextChangeHandler(private val fragment: ActivationInputFragment) : Function2<InputFieldView, String, Unit> {
    override fun invoke(p1: InputFieldView, p2: String) {
        val textField = ActivationInputFragment.bindingOf(fragment).inputField.inputLayout.editLayout.editText
        val nextButton = ActivationInputFragment.bindingOf(fragment).nextButton
        nextButton.isEnabled = !(textField?.text.isNullOrEmpty())
    }
}
