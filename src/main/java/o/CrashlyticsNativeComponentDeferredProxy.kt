/*
 * Checks an entered value against a bound taken either from another field's latest value or from
 * the default in write.read. write(key, ...) records that field's value in read, and
 * createValidation and result both prefer it over the default.
 */
package o

class CrashlyticsNativeComponentDeferredProxy(
    presenterContext: PresenterContext,
    private val write: SerbiaAccountParserTemplate.Result
): ProxyBase(presenterContext, write), DeferredProxyListener {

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
        // isDecimal true selects BoundType.MIN and false selects MAX; a null input is passed on as
        // a null BoundValue.
        return ValidationResult(read(BoundValue(boundValue, KeyProvider.createSet()), if (input != null) BoundValue(input, KeyProvider.createSet()) else null, if (pages.isDecimal) BoundType.MIN else BoundType.MAX, write.write), write.itemName)
    }

    override fun write(key: String, value: String?, parcelizer: FirebaseCrashlytics.RemoteActionCompatParcelizer) {
        if (key == write.itemId) {
            // Only null or whitespace-only values clear the bound, so " 5 " is kept as "5" while "
            // " falls back to write.read.
            read = if (value != null && value.trim().isNotEmpty()) {
                value.trim()
            } else {
                null
            }
        }
    }

    override val result: BoundValue?
        get() {
            return if (read == null && write.read == null) {
                null
            } else {
                val boundValue = read ?: write.read
                read(BoundValue(boundValue, KeyProvider.createSet()))
            }
        }
}
