/*
 * Passes an OutputStream from the sink to writer, then closes the sink; read always uses
 * "application/json" and never contentType.
 */
package o

import java.io.OutputStream

class StreamingBody(
    private val writer: (OutputStream) -> Unit,
    private val contentType: setKeepPositionOnRotation,
) : regexNativeGet() {
    override fun read(): endWithWhitespaceNativeSet? =
        endWithWhitespaceNativeSet.RemoteActionCompatParcelizer.read("application/json")

    /**
     * If writer throws, the sink is not closed here.
     */
    override fun `MediaBrowserCompat$CustomActionResultReceiver`(sink: setFrameQualityEstimationMode) {
        writer(sink.`MediaBrowserCompat$MediaItem$1`())
        sink.close()
    }
}
