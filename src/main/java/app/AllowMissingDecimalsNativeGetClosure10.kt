/*
 * Serializes a confirmOnboardingPhone JSON-RPC request onto the given stream. Its params hold the
 * user id, the phone digits and, optionally, an array of extra items encoded by the owner. Field
 * order is fixed, and owner.finish is called last.
 */
package app

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

internal class AllowMissingDecimalsNativeGetClosure10(
    private val owner: JsonRpcClient,
    private val userId: String,
    private val phoneNumberDigits: String,
    private val additionalData: List<RequestDataItem>?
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

        generator.writeStringField("method", "confirmOnboardingPhone")

        generator.writeFieldName("params")
        generator.writeStartObject()

        // Both values are written as JSON strings exactly as passed in.
        generator.writeStringField("userId", userId)

        generator.writeStringField("phoneNumberDigits", phoneNumberDigits)

        // A null list leaves the additionalData key out entirely, while an empty list writes an
        // empty array.
        if (additionalData != null) {
            generator.writeFieldName("additionalData")
            generator.writeStartArray()
            for (item in additionalData) {
                owner.writeItem(item, generator)
            }
            generator.writeEndArray()
        }
        generator.writeEndObject()

        owner.finish(generator)
    }
}
