/*
 * Serializes a getChallengeOnlyForToken JSON-RPC request that takes no arguments, writing jsonrpc,
 * headers and method before an explicit null params and then calling owner.finish.
 */
package app

import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream

internal class AllowMissingDecimalsNativeGetClosure14(
    private val owner: JsonRpcClient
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

        generator.writeStringField("method", "getChallengeOnlyForToken")

        generator.writeFieldName("params")
        // Params is sent as JSON null rather than an empty object, so the key is present but holds
        // no value.
        generator.writeNull()

        owner.finish(generator)
    }
}
