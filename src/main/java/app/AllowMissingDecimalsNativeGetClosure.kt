/*
 * Serializes an acceptSmartKeyConsent JSON-RPC request directly onto the stream it is handed, as a
 * function object that can stand wherever an (OutputStream) -> Unit writer is expected. Fields go
 * out in a fixed order (jsonrpc, headers, method, params), and the owner encodes the headers and
 * items and completes the output.
 */
package app

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

internal class AllowMissingDecimalsNativeGetClosure(
    private val owner: JsonRpcClient,
    private val items: List<RequestDataItem>
) : (OutputStream) -> Unit {
    /**
     * Calling the object as a function does the same as calling write.
     */
    override fun invoke(outputStream: OutputStream) {
        write(outputStream)
    }

    fun write(outputStream: OutputStream) {
        val generator = owner.jsonFactory.createGenerator(outputStream, JsonEncoding.UTF8)
        generator.writeStartObject()

        generator.writeStringField("jsonrpc", "2.1")

        generator.writeFieldName("headers")
        owner.writeHeaders(owner.headers(), generator)

        generator.writeStringField("method", "acceptSmartKeyConsent")

        generator.writeFieldName("params")
        generator.writeStartObject()

        generator.writeFieldName("data")
        generator.writeStartArray()
        // Items are written in list order. An empty list still produces an empty data array rather
        // than dropping the field.
        for (item in items) {
            owner.writeItem(item, generator)
        }
        generator.writeEndArray()
        // This closes only params. The outer object opened at the start is not closed in this
        // method.
        generator.writeEndObject()

        owner.finish(generator)
    }
}
