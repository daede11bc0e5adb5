/*
 * Streams a JSON request body for the "getKeyValueDataPublic" method to an output stream. It is
 * also callable as a plain function. The client supplies the generator, the envelope start and
 * end, the headers and the item serialization.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

internal class RequestBodyWriter(
    private val client: ApiClient,
    private val tag: String,
    private val data: List<KeyValueItem>?
) : Function1<OutputStream, Unit> {

    override fun invoke(p1: OutputStream) {
        writeTo(p1)
    }

    fun writeTo(
        output: OutputStream,
    ) {
        // The generator writes UTF-8 straight to the caller's stream.
        val generator = client.jsonFactory().createGenerator(output, JsonEncoding.UTF8)

        client.writeRequestStart("getKeyValueDataPublic", generator)
        generator.writeFieldName("headers")
        client.writeHeaders(
            client.headers(),
            generator
        )
        generator.writeStringField("method", "getKeyValueDataPublic")
        generator.writeFieldName("params")
        // The params object holds the tag and the optional data array.
        generator.writeStartObject()
        generator.writeStringField("tag", tag)
        // With null data the "data" field is left out entirely, while an empty list writes an
        // empty array.
        data?.let {
            generator.writeFieldName("data")

            generator.writeStartArray()
            it.forEach { item ->
                client.writeDataItem(item, generator)
            }
            generator.writeEndArray()
        }
        generator.writeEndObject()
        // Closes the envelope that writeRequestStart opened, so these two calls must stay paired.
        client.writeRequestEnd(generator)
    }
}
