/*
 * Writes a "silentActionPublic" request straight to the output with no MAC or digest, in the same
 * field order as the signed writers: header, headers, method, then params with tag and optional
 * data.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding

import java.io.OutputStream

internal class UnsignedRequestWriter(private val requestBuilder: RequestBuilder,
                                     private val tag: String,
                                     private val params: List<Param>?) : (OutputStream) -> Unit {
    override fun invoke(output: OutputStream) {
        // No intermediate flushes are needed here, since there is no signed span whose edges must
        // line up with stream switches.
        val generator = requestBuilder.jsonFactory().createGenerator(output, JsonEncoding.UTF8)
        requestBuilder.writeHeader("silentActionPublic", generator)
        generator.writeFieldName("headers")
        requestBuilder.writeHeaders(requestBuilder.headers(), generator)

        generator.writeStringField("method", "silentActionPublic")
        generator.writeFieldName("params")
        generator.writeStartObject()
        generator.writeStringField("tag", tag)
        // When params is null the "data" field is omitted; an empty list writes an empty array.
        params?.let {
            generator.writeFieldName("data")
            generator.writeStartArray()
            params.forEach { param ->
                requestBuilder.writeParam(param, generator)
            }
            generator.writeEndArray()
        }
        generator.writeEndObject()
        requestBuilder.finish(generator)
    }
}
