/*
 * Serializes a notifyTokenMigration JSON-RPC request onto the supplied stream, as a function
 * object. It writes jsonrpc, headers, method, then a params object holding a data array of
 * owner-encoded items, and passes the generator to owner.finish.
 */
package app

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

internal class AllowMissingDecimalsNativeGetClosure17(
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

        generator.writeStringField("method", "notifyTokenMigration")

        generator.writeFieldName("params")
        generator.writeStartObject()

        generator.writeFieldName("data")
        generator.writeStartArray()
        // The owner encodes the items one by one in list order. With an empty list, the data array
        // is written empty.
        for (item in items) {
            owner.writeItem(item, generator)
        }
        generator.writeEndArray()
        // This closes params and leaves the outer object open for owner.finish.
        generator.writeEndObject()

        owner.finish(generator)
    }
}
