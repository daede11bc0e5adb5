/*
 * Sends a JSON-RPC call over HTTP POST and parses the reply. postRequest builds the body through a
 * generator callback that writes the version, headers, method, params and footers. It then
 * executes the request, rejects non-2xx statuses and streams the response object field by field to
 * return the parsed result. Start and finish are reported to the logger under a fixed label.
 */
package core

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonToken
import java.io.InputStream

interface JsonRpcClient : ServiceClient {

    companion object

    fun postRequest(method: String, params: List<RpcParam>?): RpcResult {
        val source = this as LogSource
        logger.onStart(source, "getAsyncGroupDataProtected")
        val stream: InputStream? = try {
            val body = JsonRequestBody({ generator: JsonGenerator ->
                // Writes the JSON-RPC request envelope
                generator.writeStringField("jsonrpc", "2.1")
                writeHeaders(generator)
                generator.writeStringField("method", method)
                generator.writeObjectField("params", params)
                writeFooters(generator)
            }, logger)
            // Exceptions thrown while executing the call are wrapped with code 1002 before
            // reaching the outer handler, which passes RpcException through unchanged.
            val response = try {
                val client = httpClient
                val request = requestBuilder.method("POST", body).build()
                HttpCall(client, request, false).execute()
            } catch (e: Exception) {
                throw RpcException(1002, "Response error", e)
            }
            // Any status outside 200..299, for example 404 or 500, is raised with the response's
            // code and message.
            if (response.code !in 200..299) {
                throw HttpStatusException(response.code, response.message)
            }
            response.body?.source()?.inputStream()
        } catch (e: Exception) {
            // RPC errors pass through unchanged; anything else is wrapped as a general request error
            throw e as? RpcException
                ?: RpcException((e as? RpcException)?.IconCompatParcelizer() ?: 1001, "General request error", e)
        }
        try {
            var result: RpcResult? = null
            jsonFactory.createParser(stream).use { parser ->
                // Skip the opening token of the response object
                parser.nextToken()
                // Each branch must consume its field's value, so the next nextToken lands on a
                // field name or the closing brace.
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    when (parser.currentName) {
                        "jsonrpc" -> if (parser.nextTextValue() != "2.1") {
                            throw RpcException(1001, "Incorrect protocol version")
                        }
                        "result" -> result = readResult(null, parser, false)
                        "error" -> readError(parser)
                        "headers" -> readHeaders(parser)
                        else -> skipValue(parser)
                    }
                }
                logger.onFinish(source, "getAsyncGroupDataProtected", null)
            }
            // A reply with no result field ends here with code 1001.
            return result ?: throw RpcException(1001, "Response is NULL")
        } catch (e: Exception) {
            // Parsing failures are logged together with the exception, then rethrown unchanged.
            logger.onFinish(source, "getAsyncGroupDataProtected", e)
            throw e
        }
    }
}
