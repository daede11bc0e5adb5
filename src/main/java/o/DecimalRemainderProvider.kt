package o

import java.math.BigDecimal

class DecimalRemainderProvider(
    pad: ElementContext,
    private val reference: ReferenceParserDecimal
) : Validator(pad, "", reference.label) {

    override fun validate(s: String?): ValidationResult {
        // A missing value is treated as valid and only carries the label.
        if (s == null) {
            return ValidationResult(true, reference.label)
        }

        // A string that is not a number throws NumberFormatException here.
        val big = BigDecimal(s)
        val divisor = reference.factor

        val remainder = big.remainder(divisor)
        // compareTo ignores scale, so 0.00 counts as zero where equals would not.
        val result = remainder.compareTo(BigDecimal.ZERO) == 0

        return ValidationResult(result, reference.label)
    }
}
