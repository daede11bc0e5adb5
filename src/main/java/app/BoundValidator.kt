/*
 * Validates input against the model's value by comparing it under the model's bound, with the
 * direction and limit taken from the model.
 */
package app

class BoundValidator(context: PresenterContext, private val model: StringBoundResult) : BaseValidator(context, model) {
    private val initialValue: FormattedValue = FormattedValue(model.value, ValueFormats.defaultFormat())

    override fun validatorModel(): ValidatorModel = model

    override fun validate(input: String?): ValidationResult {
        val initialValue = this.initialValue
        val inputValue = if (input != null) FormattedValue(input, ValueFormats.defaultFormat()) else null
        // A minimum flag of true selects Bound.MIN, otherwise Bound.MAX; a null input is passed to
        // compare as null.
        val valid = compare(initialValue, inputValue, if (validatorModel().minimum) Bound.MIN else Bound.MAX, model.limit)
        val message = model.errorMessage
        // The model's error message is returned whether or not the input is valid.
        return ValidationResult(valid, message)
    }

    override fun currentValue(): FormattedValue = resolve(initialValue)
}
