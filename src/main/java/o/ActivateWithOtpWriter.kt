/*
 * Streams one JSON-RPC request for activateWithOTP into the given stream, and can be passed
 * wherever an (OutputStream) -> Unit is expected. The fields go out in a fixed order: the opening
 * part, headers, method, params, optional footers, id, then the closing brace.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonGenerator

import java.io.OutputStream

internal class ActivateWithOtpWriter(
    private val client: JsonRpcClient,
    private val tokenId: String,
    private val otp: String,
    private val slot: String?
) : (OutputStream) -> Unit {
    override fun invoke(stream: OutputStream) {
        writeTo(stream)
    }

    fun writeTo(stream: OutputStream) {
        val generator: JsonGenerator = client.jsonFactory.createGenerator(stream, JsonEncoding.UTF8)
        JsonRpcClient.writeStart("activateWithOTP", generator)
        generator.writeFieldName("headers")
        JsonRpcClient.writeHeaders(client.headers(), generator)
        generator.writeStringField("method", "activateWithOTP")
        generator.writeFieldName("params")
        generator.writeStartObject()
        generator.writeStringField("tokenId", tokenId)
        generator.writeStringField("otp", otp)
        // A null slot leaves the key out entirely instead of writing a JSON null.
        if (slot != null) {
            generator.writeStringField("slot", slot)
        }
        generator.writeEndObject()
        val who = client.footers
        // When there are no footers, the whole footers object is left out.
        if (who.isNotEmpty()) {
            generator.writeFieldName("footers")
            generator.writeStartObject("footers")
            for (entry in who.entries) {
                generator.writeStringField(entry.key, entry.value)
            }
            generator.writeEndObject()
        }
        // The request id is always 0.
        generator.writeNumberField("id", 0L)
        generator.writeEndObject()
        // Closing the generator flushes any buffered JSON into the stream.
        generator.close()
    }
}
