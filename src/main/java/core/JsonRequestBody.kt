package core

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonGenerator
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A request body of one JSON object whose members [write] fills in. The logger is not consulted.
 */
class JsonRequestBody(private val write: (JsonGenerator) -> Unit, private val logger: CallLogger) : RequestBody() {

    override fun contentType(): MediaType = "application/json".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        val generator = ServiceClient.mapper.factory.createGenerator(sink.outputStream(), JsonEncoding.UTF8)
        generator.writeStartObject()
        write(generator)
        generator.writeEndObject()
        generator.flush()
    }
}
