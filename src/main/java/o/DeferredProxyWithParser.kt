/*
 * Numeric form of the deferred bound check: the bound comes from another field's latest value or
 * from the default in write.read, and both the bound and the input are parsed as BigDecimal. Field
 * changes update read and then call read(itemName, ...).
 */
package o

import java.math.BigDecimal

class DeferredProxyWithParser(
    presenterContext: PresenterContext,
    private val write: SerbiaAccountParserTemplate.Result,
    private val rules: FieldRules
): DeferredProxyWithParserBase(presenterContext, write), DeferredProxyListener {

    override val pages: MontenegroReferenceParserTemplate.Result
        get() = write

    private var read: String? = null

    override fun createValidation(input: String?): ValidationResult {
        // Without an entered or a default bound there is nothing to check against
        val boundValue = if (this.read == null && write.read == null) {
            return ValidationResult(true, write.itemName)
        } else {
            this.read ?: write.read
        }
        // BigDecimal(String) throws NumberFormatException for a non-numeric bound here, and for a
        // non-numeric input below.
        val min = BigDecimal(boundValue)

        return ValidationResult(isValidRange(min, if (input != null) BigDecimal(input) else null, if (pages.isDecimal) BoundType.MIN else BoundType.MAX, write.write, rules), write.itemName)
    }

    override fun write(key: String, value: String?, parcelizer: FirebaseCrashlytics.RemoteActionCompatParcelizer) {
        if (key == write.itemId) {
            // " 12.5 " is stored as "12.5"; a blank value clears read so write.read applies again.
            read = if (value != null && value.trim().isNotEmpty()) {
                value.trim()
            } else {
                null
            }
        }
        read(itemName, parcelizer)
    }

    override fun isValidRange(
        min: BigDecimal,
        max: BigDecimal?,
        bound: BoundType,
        inclusive: Boolean,
        rules: FieldRules?
    ): Boolean {
        // An empty value is only invalid when the field is required
        return if (max == null) {
            rules == null || !rules.isRequired
        } else {
            // A non-null input uses the base range check with the same bound type and inclusive
            // flag.
            super.isValidRange(min, max, bound, inclusive, rules)
        }
    }

}
