/*
 * Enables a form only when both inputs are non-empty, updating enabledState only when that value
 * changes.
 */
package o

class FormInputViewModel : BaseViewModel() {
    val enabledState = StateLiveData(false)

    var firstInput: String = ""
    var secondInput: String = ""

    fun updateEnabledState() {
        val newEnabled = firstInput.isNotEmpty() && secondInput.isNotEmpty()
        if (newEnabled != enabledState.value) {
            enabledState.update(newEnabled)
        }
    }
}
