/*
 * Checks a field's text against a comparison held in a template. The override passes the template
 * key's name as the value to compare with, and the shared compare routine returns a
 * ValidationResult that carries the default message only when the check fails.
 */
package o

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

open class ConditionalCustomKey(
    context: PresenterContext,
    protected var template: ComparisonTemplate
) : FirebaseCrashlytics(
    context,
    template.name,
    template.value
) {

    /**
     * Uses template.key.name as the operand to compare with, and an empty message when the
     * template has no default.
     */
    override fun `MediaBrowserCompat$CustomActionResultReceiver`(content: String?): ValidationResult {
        return compare(
            content,
            template.key.name,
            template.defaultValue ?: "",
            template.key
        )
    }

    companion object {
        fun compare(
            content: String?,
            keyContent: String?,
            defaultValue: String,
            key: CompareCondition
        ): ValidationResult {

            // With no operand, only null content passes. For example, content "a" yields (false,
            // defaultValue).
            if (keyContent == null) {
                return ValidationResult(content == null, if (content == null) null else defaultValue)
            }

            if (content == null) {
                return ValidationResult(false, defaultValue)
            }

            // Any exception here turns into a plain false instead of propagating, whether from an
            // unparsable number or date, an unknown type or an unknown operator.
            val result = try {
                val compResult = when (key.type.typeName()) {
                    "CompareDataTypeStringLength" -> content.length.compareTo(keyContent.length)
                    "CompareDataTypeStringAlphabetical" -> content.compareTo(keyContent)
                    "CompareDataTypeDate" -> {
                        val dateFormat =
                            SimpleDateFormat((key.type as DateCompareDataType).format, Locale.getDefault())
                        // A null parse result ends in failure before any operator is applied.
                        dateFormat.parse(content)?.compareTo(dateFormat.parse(keyContent))
                            ?: return ValidationResult(false, defaultValue)
                    }
                    "CompareDataTypeNumber" -> {
                        // BigDecimal comparison ignores scale, so "2.0" against "2" gives 0. For
                        // example, "10" against "9.5" gives 1, which passes operator 5.
                        BigDecimal(content).compareTo(BigDecimal(keyContent))
                    }
                    else -> throw IllegalArgumentException("Invalid data type - ${key.type}")
                }

                // operator codes: 1 <, 2 <=, 3 ==, 4 >=, 5 >
                when (key.operator) {
                    1 -> compResult < 0
                    2 -> compResult <= 0
                    3 -> compResult == 0
                    4 -> compResult >= 0
                    5 -> compResult > 0
                    else -> throw IllegalArgumentException("Invalid operator - ${key.operator}")
                }
            } catch (e: Exception) {
                false
            }

            return ValidationResult(result, if (result) null else defaultValue)
        }
    }
}
