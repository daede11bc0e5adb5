package o

import kotlinx.coroutines.Deferred

/**
 * Handles the call to detect a document for a scan
 */
internal class DocumentDetectionStep(
    private val color: DocumentSource,
    private val scale: ScanRequest
) : (List<FormField>) -> Deferred<Outcome<ScanResult>> {
    /**
     * Pending detection of the full document with the given form fields.
     */
    override fun invoke(p1: List<FormField>) = run { detect(p1) }

    /**
     * Starts detecting the full document with the given fields
     */
    internal fun detect(list: List<FormField>): Deferred<Outcome<ScanResult>> {
        // Throws ClassCastException unless the request given at construction is a
        // FullDocumentRequest.
        return DocumentFactory.detectFull(color, (scale as FullDocumentRequest).sessionToken, list).invoke()
    }
}
