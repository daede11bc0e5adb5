/*
 * When invoked with an output stream, writes a UTF-8 JSON-RPC request for deleteEnrollments, with
 * the jsonrpc version, the api's headers, the method name and a params object whose data array
 * holds each item.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

internal class AllowMissingDecimalsNativeGetClosure7(
    private val api: AuthRequests,
    private val items: List<RequestItem>
) : (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) {
        // Each invocation creates its own generator and fresh headers, so the same instance can
        // write to another stream.
        val generator = api.jsonFactory.createGenerator(out, JsonEncoding.UTF8)
        generator.writeStartObject()
        generator.writeStringField("jsonrpc", "2.1")
        generator.writeFieldName("headers")
        api.writeHeaders(api.newHeaders(), generator)
        generator.writeStringField("method", "deleteEnrollments")
        generator.writeFieldName("params")
        generator.writeStartObject()
        generator.writeFieldName("data")
        generator.writeStartArray()
        for (item in items) {
            api.writeItem(item, generator)
        }
        generator.writeEndArray()
        generator.writeEndObject()
        api.finish(generator)
    }
}
