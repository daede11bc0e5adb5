/*
 * Streams a getScreenManagerPublic request as unsigned JSON. The signer writes the opening
 * envelope, headers, each parameter and the closing envelope. In between, this class writes the
 * method field and the params object with tag and optional data.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

/** @suppress */
internal class GetScreenManagerPublicWriter(signer: RequestSigner, tag: String, parameters: List<Parameter>?) : (OutputStream) -> Unit {
    private val signer: RequestSigner = signer

    private val tag: String = tag

    private val parameters: List<Parameter>? = parameters

    override fun invoke(os: OutputStream) {
        val generator = signer.jsonFactory().createGenerator(os, JsonEncoding.UTF8)

        signer.writeStart("getScreenManagerPublic", generator)
        generator.writeFieldName("headers")
        signer.writeHeaders(signer.headers(), generator)

        generator.writeStringField("method", "getScreenManagerPublic")

        generator.writeFieldName("params")
        generator.writeStartObject()

        generator.writeStringField("tag", tag)

        // A null parameters list omits data; an empty one still writes an empty array.
        parameters?.let {
            generator.writeFieldName("data")
            generator.writeStartArray()
            for (parameter in it) {
                signer.writeParameter(parameter, generator)
            }
            generator.writeEndArray()
        }

        generator.writeEndObject()

        signer.writeEnd(generator)
    }
}
