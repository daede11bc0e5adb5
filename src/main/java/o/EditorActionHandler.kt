/*
 * Turns any editor action on the activation input into a click on its next button.
 */
package o

internal class EditorActionHandler(private val fragment: ActivationInputFragment) : Function3<InputFieldView, Int, String, Unit> {
    override fun invoke(p1: InputFieldView, p2: Int, p3: String) {
        ActivationInputFragment.bindingOf(fragment).nextButton.performClick()
    }
}
