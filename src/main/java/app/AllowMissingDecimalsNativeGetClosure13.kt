/*
 * Serializes a getServiceActivationCodePublic JSON-RPC request onto the given stream. Its layout
 * matches the other data-array requests: jsonrpc, headers, method, then params containing a data
 * array. The owner supplies the header and item encoding and the final step.
 */
package app

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

internal class AllowMissingDecimalsNativeGetClosure13(
    private val owner: JsonRpcClient,
    private val items: List<RequestDataItem>
) : (OutputStream) -> Unit {
    override fun invoke(outputStream: OutputStream) {
        write(outputStream)
    }

    fun write(outputStream: OutputStream) {
        val generator = owner.jsonFactory.createGenerator(outputStream, JsonEncoding.UTF8)
        generator.writeStartObject()

        generator.writeStringField("jsonrpc", "2.1")

        generator.writeFieldName("headers")
        owner.writeHeaders(owner.headers(), generator)

        generator.writeStringField("method", "getServiceActivationCodePublic")

        generator.writeFieldName("params")
        generator.writeStartObject()

        generator.writeFieldName("data")
        generator.writeStartArray()
        // Each item is encoded by the owner in list order. With no items, an empty array is still
        // written.
        for (item in items) {
            owner.writeItem(item, generator)
        }
        generator.writeEndArray()
        // This closes params but not the outer object, which is still open when the generator
        // reaches owner.finish.
        generator.writeEndObject()

        owner.finish(generator)
    }
}
