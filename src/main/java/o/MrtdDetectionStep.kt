/*
 * Starts MRTD detection for a scan from the given form fields and returns the pending result.
 */
package o

import kotlinx.coroutines.Deferred

/**
 * Handles the call to detect an MRTD for a scan
 */
internal class MrtdDetectionStep(
    private val color: DocumentSource,
    private val scale: ScanRequest
) : (List<FormField>) -> Deferred<Outcome<ScanResult>> {
    override fun invoke(p1: List<FormField>): Deferred<Outcome<ScanResult>> = write(p1)

    internal fun write(list: List<FormField>): Deferred<Outcome<ScanResult>> {
        // The cast throws a ClassCastException unless the request is an MrtdRequest, whose session
        // token goes into the call.
        return DocumentFactory.detectMrtd(
            color,
            (scale as MrtdRequest).sessionToken,
            list
        ).invoke()
    }
}
