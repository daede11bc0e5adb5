/*
 * Builds an e-sign token option from two inputs: a six-character code field and an amount field
 * backed by an AmountInput. Edits to either field call updateButtonState, which turns the shared
 * enabled state on only when the code has six characters and the amount is nonzero. sourceValue
 * then joins the code and the amount in hundredths with a semicolon for the base class's token
 * generator.
 */
package o

import android.content.Context
import kotlin.math.roundToLong

open class ESignAmountTokenOption(
    context: Context
) : ESignTokenOption(context) {

    /**
     * Created on first use. Building it also creates secondArch, which is its next focus, and
     * through that amountInput, so the order of declaration does not matter.
     */
    private val firstArch by lazy {
        val errorMessage: (String) -> String? = {
            if (it.length != 6) context.getString(2131887445) else null
        }
        val inputValidation = listOf(InputField.Configuration.Validator(1, errorMessage))
        InputField(context).apply {
            setInputConfiguration(
                InputField.Configuration(
                    header = context.getString(2131887444),
                    hint = codeHint(),
                    inputType = 2,
                    inputValidation = inputValidation,
                    subscribeOn = { _, _ -> updateButtonState() },
                    maxLength = 6,
                    nextFocusView = secondArch
                )
            )
        }
    }

    protected fun codeHint(): String = context.getString(2131887446)

    private val secondArch by lazy {
        InputField(context, autoFocus = false).apply {
            setEditText(amountInput)
            setInputConfiguration(
                InputField.Configuration(
                    header = context.getString(2131887443),
                    confirmationMode = false,
                    subscribeOn = { _, _ -> updateButtonState() },
                    onBound = { _, _, _ ->
                        KeyboardUtils.hideFrom(context, this@apply)
                    },
                    mode = 5
                )
            )
            resources // result is not used
            setContentDescription("token_options__input_amount_esign")
        }
    }

    private val amountInput by lazy {
        AmountInput(context).apply {
            isEmptyAllowed = true
            // Blank input is accepted here, and updateButtonState treats it as no amount.
            maxAmount = 999999999999999999
            decimalPlaces = AmountFormat.defaultDecimalPlaces()
        }
    }

    final override fun inputFields(): List<InputField> {
        return listOf(firstArch, secondArch)
    }

    final override fun sourceValue(): String {
        val source = firstArch.binding.inputLayout.editText?.text.toString()

        // The amount is always scaled by 100. For example, code 123456 with amount 12.34
        // (1233.9999… after scaling, which rounds to 1234) gives "123456;1234".
        val minorUnits = (amountInput.amount() * 100.0).roundToLong()

        return "$source;$minorUnits"
    }

    private fun updateButtonState() {
        val hasAmount = amountInput.length() != 0 &&
                (amountInput.amount() * amountInput.minorUnitFactor).roundToLong() != 0L
        val isCodeValid = firstArch.binding.inputLayout.editText?.text
            .toString().length == 6
        val isValid = hasAmount && isCodeValid

        // Publishes only when the value changes, so observers are not notified again with an
        // unchanged value; the base class starts the value at false.
        if (isValid != enabledState().current())
            enabledState().publish(isValid)
    }

    companion object

}
