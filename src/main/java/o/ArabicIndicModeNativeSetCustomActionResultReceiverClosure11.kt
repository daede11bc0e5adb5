package o

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonGenerator
import java.io.OutputStream
import kotlin.jvm.internal.Lambda

internal class ArabicIndicModeNativeSetCustomActionResultReceiverClosure11(
    private val client: ApiClient,
    private val id: String?
) : Lambda<Unit>(1), Function1<OutputStream, Unit> {

    override fun invoke(outputStream: OutputStream) {
        write(outputStream)
    }

    fun write(stream: OutputStream) {
        val generator: JsonGenerator = this.client.mapper().createGenerator(stream, JsonEncoding.UTF8)
        this.client.beginRequest("getPOIDetails", generator)
        generator.writeFieldName("headers")
        this.client.writeHeaders(this.client.headers(), generator)
        generator.writeStringField("method", "getPOIDetails")
        generator.writeFieldName("params")
        generator.writeStartObject()
        // A null id is handed to writeStringField unchanged instead of being dropped from params.
        generator.writeStringField("id", this.id)
        generator.writeEndObject()
        this.client.endRequest(generator)
    }
}
