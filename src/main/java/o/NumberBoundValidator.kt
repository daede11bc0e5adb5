package o

/**
 * The check of a number bound (ValueBoundNumber): an amount passes when it is not under a lower bound
 * or over an upper one (equal passes while the bound is inclusive); an empty one passes. The bound's
 * writeFlag makes it a lower bound and its flag inclusive (a reading chosen here: the model's defaults
 * give an inclusive upper bound); its label is the message otherwise.
 */
class NumberBoundValidator(
    elementContext: ElementContext,
    private val bound: SerbiaAccountParser.Result
) : Validator(elementContext, "", null) {

    val upperBound: java.math.BigDecimal?
        get() = if (bound.writeFlag) null else bound.bound

    override fun validate(value: String?): ValidationResult {
        val amount = value?.toBigDecimalOrNull() ?: return ValidationResult(true, null)
        val compared = amount.compareTo(bound.bound).let { if (bound.writeFlag) -it else it }
        val valid = compared < 0 || (compared == 0 && bound.flag)
        return ValidationResult(valid, if (valid) null else bound.label)
    }
}
