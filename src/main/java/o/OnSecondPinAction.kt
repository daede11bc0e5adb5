/*
 * Hides the soft keyboard from the PinSetupFragment's activity each time it is invoked.
 */
package o

internal class OnSecondPinAction(private val behavior: PinSetupFragment) : Function3<InputField, Int, String, Unit> {

    override fun invoke(arch: InputField, index: Int, text: String) {
        KeyboardUtils.hide(behavior.activity)
    }

}
