/*
 * When invoked, writes a UTF-8 JSON-RPC request for confirmDigitalizationVerificationMethod with
 * the same jsonrpc, headers and method envelope as the sibling requests. Its params object holds
 * userId and, only when a list is supplied, an additionalData array of items.
 */
package o

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

internal class AllowMissingDecimalsNativeGetClosure8(
    private val api: AuthRequests,
    private val userId: String?,
    private val additionalData: List<RequestItem>?
) : (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) {
        val generator = api.jsonFactory.createGenerator(out, JsonEncoding.UTF8)
        generator.writeStartObject()
        generator.writeStringField("jsonrpc", "2.1")
        generator.writeFieldName("headers")
        api.writeHeaders(api.newHeaders(), generator)
        generator.writeStringField("method", "confirmDigitalizationVerificationMethod")
        generator.writeFieldName("params")
        generator.writeStartObject()
        generator.writeStringField("userId", userId)
        // A null list leaves additionalData out entirely, while an empty list writes an empty
        // array.
        additionalData?.let {
            generator.writeFieldName("additionalData")
            generator.writeStartArray()
            for (item in it) {
                api.writeItem(item, generator)
            }
            generator.writeEndArray()
        }
        generator.writeEndObject()
        api.finish(generator)
    }
}
