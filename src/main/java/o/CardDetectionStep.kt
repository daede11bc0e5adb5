package o

import kotlinx.coroutines.Deferred

/**
 * Handles running the scanner on a card
 */
internal class CardDetectionStep(
    private val color: DocumentSource,
    private val scale: ScanRequest
) : (List<FormField>) -> Deferred<Outcome<ScanRequest>> {
    override fun invoke(p1: List<FormField>): Deferred<Outcome<ScanRequest>> = read(p1)

    /**
     * Scans a card
     * @param list The list of form fields
     * @return [Deferred] The result of scan
     */
    internal fun read(list: List<FormField>): Deferred<Outcome<ScanRequest>> {
        // Throws ClassCastException unless the request is a CardRequest; unlike the other
        // detection steps, the result type is ScanRequest, not ScanResult.
        return DocumentFactory.detectCard(
            color, (scale as CardRequest).sessionToken, list
        ).invoke()
    }
}
