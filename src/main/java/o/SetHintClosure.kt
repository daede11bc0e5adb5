/*
 * On each call, attaches the stored field to NumberInputOption, then refreshes the stored option's
 * state.
 */
package o

internal class SetHintClosure(
    private val hint: NumberInputOption,
    private val arch: InputField
) : Function2<InputField, String, Unit> {

    fun invoke(pinArch: InputField, value: String) {
        NumberInputOption.attach(arch)
        hint.refreshState()
    }

}
