/*
 * Refreshes the stored NumberInputOption's state each time it is invoked.
 */
package o

internal class SetHintClosure3(private val hint: NumberInputOption) : Function2<InputField, String, Unit> {

    fun invoke(arch: InputField, text: String) = hint.refreshState()

}
