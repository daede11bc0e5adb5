/*
 * Streams a getActionChallengeResponse request as JSON into the supplied OutputStream through the
 * client's mapper. beginRequest opens the envelope before headers, method and params are written.
 * endRequest closes it last.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonGenerator
import java.io.OutputStream
import kotlin.jvm.internal.Lambda

internal class ArabicIndicModeNativeSetCustomActionResultReceiverClosure(
    private val client: ApiClient,
    private val tag: String?,
    private val items: List<DataEntry>?
) : Lambda<Unit>(1), Function1<OutputStream, Unit> {

    override fun invoke(outputStream: OutputStream) {
        writeTo(outputStream)
    }

    fun writeTo(stream: OutputStream) {
        val generator: JsonGenerator = this.client.mapper().createGenerator(stream, JsonEncoding.UTF8)
        this.client.beginRequest("getActionChallengeResponse", generator)
        generator.writeFieldName("headers")
        this.client.writeHeaders(this.client.headers(), generator)
        generator.writeStringField("method", "getActionChallengeResponse")
        generator.writeFieldName("params")
        generator.writeStartObject()
        // A null tag is passed straight to writeStringField rather than being skipped.
        generator.writeStringField("tag", this.tag)
        // When items is null the data field is left out entirely, while an empty list still writes
        // an empty array; each entry is serialized by the client's writeDataEntry.
        if (this.items != null) {
            generator.writeFieldName("data")
            generator.writeStartArray()
            val it = this.items.iterator()
            while (it.hasNext()) {
                this.client.writeDataEntry(it.next(), generator)
            }
            generator.writeEndArray()
        }
        generator.writeEndObject()
        this.client.endRequest(generator)
    }
}
