/*
 * Builds an unsigned getAsyncGroupDataPublic JSON request on the given stream. The signer supplies
 * the envelope, headers and the per-parameter encoding. This class writes the method name and a
 * params object holding the tag and any data.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

/** @suppress */
internal class GetAsyncGroupDataPublicWriter(signer: RequestSigner, tag: String, parameters: List<Parameter>?) : (OutputStream) -> Unit {
    private val signer: RequestSigner = signer

    private val tag: String = tag

    private val parameters: List<Parameter>? = parameters

    override fun invoke(os: OutputStream) {
        val generator = signer.jsonFactory().createGenerator(os, JsonEncoding.UTF8)

        signer.writeStart("getAsyncGroupDataPublic", generator)
        generator.writeFieldName("headers")
        signer.writeHeaders(signer.headers(), generator)

        generator.writeStringField("method", "getAsyncGroupDataPublic")

        generator.writeFieldName("params")
        generator.writeStartObject()

        generator.writeStringField("tag", tag)

        // The data array appears only for a non-null list; an empty list yields data as an empty
        // array.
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
