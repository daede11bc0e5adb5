package o

/**
 * The check of a currency's rounding (ValueRounding): an amount passes when it is a whole multiple of
 * the rounding's factor (an empty one passes); the rounding's label is the message otherwise.
 */
class RoundingValidator(
    elementContext: ElementContext,
    private val rounding: ReferenceParserDecimal
) : Validator(elementContext, "", null) {

    override fun validate(value: String?): ValidationResult {
        val amount = value?.toBigDecimalOrNull() ?: return ValidationResult(true, null)
        val valid = rounding.factor.signum() == 0 || amount.remainder(rounding.factor).signum() == 0
        return ValidationResult(valid, if (valid) null else rounding.label)
    }
}
