/*
 * Passes a value when the pattern is found anywhere within it; null fails, and failures carry the
 * configured error message.
 */
package o

class RegexValidator(
    elementContext: ElementContext,
    private val validation: RegexValidation
) : Validator(elementContext, validation.key, validation.options) {

    override fun validate(value: String?): ValidationResult {
        val matches = value?.contains(validation.pattern.toRegex()) ?: false

        return ValidationResult(
            matches,
            if (matches) null else validation.errorMessage
        )
    }
}
