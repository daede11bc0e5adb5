package o

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonGenerator
import java.io.OutputStream
import kotlin.jvm.internal.Lambda

internal class ArabicIndicModeNativeSetCustomActionResultReceiverClosure13(
    private val client: ApiClient,
    private val items: List<CountryDigest>?
) : Lambda<Unit>(1), Function1<OutputStream, Unit> {

    override fun invoke(outputStream: OutputStream) {
        writeTo(outputStream)
    }

    fun writeTo(stream: OutputStream) {
        val generator: JsonGenerator = this.client.mapper().createGenerator(stream, JsonEncoding.UTF8)
        this.client.beginRequest("getPOIs", generator)
        generator.writeFieldName("headers")
        this.client.writeHeaders(this.client.headers(), generator)
        generator.writeStringField("method", "getPOIs")
        generator.writeFieldName("params")
        generator.writeStartObject()
        // Each CountryDigest is serialized by the client's writeTemplate. If the list is null the
        // countryDigests field is omitted and params is an empty object, while an empty list
        // writes an empty array.
        if (this.items != null) {
            generator.writeFieldName("countryDigests")
            generator.writeStartArray()
            val it = this.items.iterator()
            while (it.hasNext()) {
                this.client.writeTemplate(it.next(), generator)
            }
            generator.writeEndArray()
        }
        generator.writeEndObject()
        this.client.endRequest(generator)
    }
}
