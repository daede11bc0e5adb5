/*
 * Validates text input as a decimal against the spec's reference value, using a minimum or maximum
 * bound chosen by the isMin flag; null or unparsable input reaches the range check as a null
 * value.
 */
package o

import java.math.BigDecimal

class DecimalElement(context: ElementContext, private val spec: ValueSpec) : ValueElement(context, spec) {
    override fun state(): ValueState = spec
    override fun reference() = spec.reference;
    override fun validate(input: String?): ValidationResult {
        val value = input?.run {
            try {
                BigDecimal(this)
            } catch (e: NumberFormatException) {
                null
            }
        }
        val isValid = checkRange(
            spec.reference,
            value,
            if (state().isMin) Bound.MIN else Bound.MAX,
            spec.inclusive
        )
        return ValidationResult(isValid, spec.errorMessage)
    }
}
