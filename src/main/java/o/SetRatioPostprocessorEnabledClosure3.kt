/*
 * Writes a "validateOTP" JSON request with tokenId, otp and an optional slot to the stream and
 * sends it through the signer. Nothing is hashed or MAC'd.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

internal class SetRatioPostprocessorEnabledClosure3(
    private val signer: RequestSigner,
    private val tokenId: String,
    private val otp: String,
    private val slot: String?,
) : Function1<OutputStream, Unit> {
    override fun invoke(stream: OutputStream) = write(stream)

    private fun write(stream: OutputStream) {
        val gen = signer.jsonFactory.createGenerator(stream, JsonEncoding.UTF8)

        RequestSigner.writeMethodHeader("validateOTP", gen)
        gen.writeFieldName("headers")
        RequestSigner.writeHeaders(signer.buildHeaders(), gen)
        gen.writeStringField("method", "validateOTP")
        gen.writeFieldName("params")
        gen.writeStartObject()
        gen.writeStringField("tokenId", tokenId)
        gen.writeStringField("otp", otp)
        // A null slot leaves the field out entirely rather than writing a JSON null.
        slot?.let { gen.writeStringField("slot", it) }
        gen.writeEndObject()

        signer.send(gen)
    }
}
