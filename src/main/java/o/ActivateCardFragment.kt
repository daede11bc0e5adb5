/*
 * Runs a card-activation form with a search-result field, a PIN field and a date field. Each field
 * gets a rule that returns an error text from the ActionActivateCard data, or null when the input
 * passes. newInstance sets that data and a 300 ms enter transition before the fragment is
 * returned. Pressing the date field's editor action clicks submit, and onCardActivated performs
 * the action with the data's initialField.
 */
package o

import android.os.Bundle
import android.widget.EditText
import hr.telleza.android.jimba.mUCI.si.R
import kotlin.LazyThreadSafetyMode

class ActivateCardFragment : getReport<CrashlyticsController>() {

    private val dataDelegate = throwAsIAE<ActionActivateCard>()
    private var data: ActionActivateCard by dataDelegate

    private val controllerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDateOfIssue.write(this).write(isPowerConnected::class, null, null)
    }

    override fun getTitleRes(): Int = 2131951922

    override val layoutRes: Int
        get() = 2131558469

    /**
     * When data.hasAlternateField is non-null, the search-result field's editor is used as the PIN
     * input, otherwise the PIN field's.
     */
    override val pinView: EditText?
        get() = if (data.hasAlternateField != null) {
            binding.searchResultField.layout.inputLayout.editText
        } else {
            binding.pinField.layout.inputLayout.editText
        }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.attach(this)

        // The search-result input must be exactly three characters: empty gives
        // errorTextWhenEmpty, "12" gives lengthErrorText and "123" passes.
        binding.searchResultField.run {
            rules.add(
                InputField.Validator.Rule(3) {
                    when {
                        (layout.inputLayout.editText?.text?.toString() ?: "null").isEmpty() -> data.errorTextWhenEmpty
                        (layout.inputLayout.editText?.text?.toString() ?: "null").length != 3 -> data.lengthErrorText
                        else -> null
                    }
                }
            )
        }

        // The PIN needs exactly four characters, so "123" yields pinErrorText and "1234" passes.
        binding.pinField.run {
            rules.add(
                InputField.Validator.Rule(3) {
                    when {
                        (layout.inputLayout.editText?.text?.toString() ?: "null").isEmpty() -> data.emptyErrorText
                        (layout.inputLayout.editText?.text?.toString() ?: "null").length != 4 -> data.pinErrorText
                        else -> null
                    }
                }
            )
        }

        // The date also needs exactly four characters; three characters give dateLengthErrorText.
        binding.dateField.run {
            rules.add(
                InputField.Validator.Rule(3) {
                    when {
                        (layout.inputLayout.editText?.text?.toString() ?: "null").isEmpty() -> data.dateErrorText
                        (layout.inputLayout.editText?.text?.toString() ?: "null").length != 4 -> data.dateLengthErrorText
                        else -> null
                    }
                }
            )
        }
        // The editor action on the last field submits the form without a tap on the button.
        binding.dateField.setOnEditorAction { _, _, _ ->
            binding.submitButton.performClick()
        }
    }

    fun onCardActivated() {
        prepareForAction()
        performAction(data.initialField)
    }

    companion object {
        @JvmStatic
        fun validatePin(
                field: InputField,
                emptyErrorText: String?,
                lengthErrorText: String?
        ): Boolean {
            val pinText = field.layout.inputLayout.editText?.text?.toString() ?: "null"
            val error = when {
                // isBlank is used here, so whitespace-only text such as "    " gets
                // emptyErrorText, not the length error.
                pinText.isBlank() -> emptyErrorText
                pinText.length != 4 -> lengthErrorText
                else -> null
            }
            // The result is shown on the field, and the method returns true only when no rule
            // matched.
            field.setError(error)
            return error == null
        }

        fun newInstance(data: ActionActivateCard): ActivateCardFragment {
            return ActivateCardFragment().apply {
                this.data = data
                enterTransition = _decodeBase64Escape().apply {
                    duration = 300L
                    addTarget(
                            _decodeSurrogate().apply {
                                targetId = R.id.screenModalContainer
                            }
                    )
                }
            }
        }
    }
}
