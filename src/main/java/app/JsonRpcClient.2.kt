/*
 * Sends a JSON-RPC call as an HTTP POST and reads the reply object one field at a time. Failures
 * before parsing are rethrown as SignedPayloadException. The reply must declare protocol "2.1",
 * and its result is parsed while error and headers fields go to their own handlers. Tracer begin
 * and end calls bracket the work.
 */
package app

import com.fasterxml.jackson.core.JsonToken

interface JsonRpcClient : RpcClientBase {

    /**
     * Returns the parsed "result" field and throws SignedPayloadException with code 1001 if it is
     * absent.
     */
    fun postRpcRequest(method: String, params: List<RpcParam>?): RpcResult {
        tracer().begin(this as TracedComponent, "getScreenManagerProtected")
        var errorCode = 1001
        val stream = try {
            val requestBody = JsonRequestBody({ generator -> writeRequest(generator, method, params) }, tracer())
            val response = try {
                // Transport failures get code 1002 here, before the status check runs.
                RealHttpCall(httpClient(), requestBuilder().method("POST", requestBody).build(), false).execute()
            } catch (error: Exception) {
                throw SignedPayloadException(1002, "Response error", error)
            }
            // A non-2xx status such as 404 raises HttpStatusException, which the outer catch
            // rewraps with code 1001.
            if (response.code !in 200..299) {
                throw HttpStatusException(response.code, response.message)
            }
            val body = response.body
            if (body == null) null else body.source().inputStream()
        } catch (error: Exception) {
            // Anything that is not already a request error gets wrapped into one
            if (error !is SignedPayloadException) {
                (error as? SignedPayloadException)?.let { errorCode = it.code }
                throw SignedPayloadException(errorCode, "General request error", error)
            }
            throw error
        }

        try {
            var result: RpcResult? = null
            jsonFactory().createParser(stream).use { parser ->
                parser.nextToken()
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    // Fields are matched by name in any order, and unknown ones are skipped.
                    when (parser.currentName) {
                        // Only protocol version 2.1 is accepted
                        "jsonrpc" -> if (parser.nextTextValue() != "2.1") {
                            throw SignedPayloadException(1001, "Incorrect protocol version")
                        }

                        "result" -> result = parseResult(null, parser, false)

                        "error" -> handleError(parser)

                        "headers" -> parseHeaders(parser)

                        else -> skipField(parser)
                    }
                }
                // Parse errors skip this call and end the trace with the error below.
                tracer().end(this as TracedComponent, "getScreenManagerProtected", null)
            }
            return result ?: throw SignedPayloadException(1001, "Response is NULL")
        } catch (error: Exception) {
            tracer().end(this as TracedComponent, "getScreenManagerProtected", error)
            throw error
        }
    }

    companion object
}
