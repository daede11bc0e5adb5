/*
 * Serializes a getElementValidityPublic request as UTF-8 JSON onto the output stream it is invoked
 * with, so it can be passed wherever a stream-writing callback is expected. RequestWriter supplies
 * the JSON factory, the envelope start, the headers, the encoding of each entry and the closing
 * step. This class adds the method name and a params object holding the tag, the key and optional
 * data entries.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import kotlin.jvm.functions.Function1

internal class ElementValidityWriter(private val requestWriter: RequestWriter,
                                     private val tag: String,
                                     private val key: String,
                                     private val data: List<DataEntry>?) : Function1<OutputStream, kotlin.Unit> {
    override operator fun invoke(fileOutputStream: OutputStream) {
        val jsonGen = requestWriter.jsonFactory().createGenerator(fileOutputStream, JsonEncoding.UTF8)
        requestWriter.writeEnvelopeStart("getElementValidityPublic", jsonGen)
        jsonGen.writeFieldName("headers")
        requestWriter.writeHeaders(requestWriter.requestHeaders(), jsonGen)
        jsonGen.writeStringField("method", "getElementValidityPublic")
        jsonGen.writeFieldName("params")
        jsonGen.writeStartObject()
        jsonGen.writeStringField("tag", this.tag)
        jsonGen.writeStringField("key", this.key)
        // A null list leaves the data field out entirely, whereas an empty list still writes
        // "data": [].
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
