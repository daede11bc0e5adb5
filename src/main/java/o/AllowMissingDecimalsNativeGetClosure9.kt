/*
 * Writes a UTF-8 JSON-RPC request for confirmTokenPinChangeProcess to the given stream, using the
 * api's headers and carrying no arguments.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

internal class AllowMissingDecimalsNativeGetClosure9(
    private val api: AuthRequests
) : (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) {
        val generator = api.jsonFactory.createGenerator(out, JsonEncoding.UTF8)
        generator.writeStartObject()
        generator.writeStringField("jsonrpc", "2.1")
        generator.writeFieldName("headers")
        api.writeHeaders(api.newHeaders(), generator)
        generator.writeStringField("method", "confirmTokenPinChangeProcess")
        generator.writeFieldName("params")
        // params is written as an explicit JSON null rather than an empty object or being left
        // out.
        generator.writeNull()
        api.finish(generator)
    }
}
