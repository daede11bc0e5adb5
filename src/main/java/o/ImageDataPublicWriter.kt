/*
 * Writes an unsigned getImageDataPublic request as UTF-8 JSON to the stream it is invoked with.
 * The envelope, headers and encoding of each entry come from RequestWriter. The params object
 * carries only the tag and, when present, the data entries, and RequestWriter.finish then closes
 * the output.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import kotlin.jvm.functions.Function1

internal class ImageDataPublicWriter(private val requestWriter: RequestWriter,
                                private val tag: String,
                                private val data: List<DataEntry>?) : Function1<OutputStream, kotlin.Unit> {
    override operator fun invoke(out: OutputStream) {
        val jsonGen = requestWriter.jsonFactory().createGenerator(out, JsonEncoding.UTF8)
        requestWriter.writeEnvelopeStart("getImageDataPublic", jsonGen)
        jsonGen.writeFieldName("headers")
        requestWriter.writeHeaders(requestWriter.requestHeaders(), jsonGen)
        jsonGen.writeStringField("method", "getImageDataPublic")
        jsonGen.writeFieldName("params")
        jsonGen.writeStartObject()
        jsonGen.writeStringField("tag", this.tag)
        // Null data omits the data field, while an empty list yields an empty array.
        if (this.data != null) {
            jsonGen.writeFieldName("data")
            jsonGen.writeStartArray()
            for (key in this.data) {
                requestWriter.writeDataEntry(key, jsonGen)
            }
            jsonGen.writeEndArray()
        }
        jsonGen.writeEndObject()
        requestWriter.finish(jsonGen)
    }
}
