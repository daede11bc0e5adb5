/*
 * Sends one JSON-RPC call as an HTTP POST and turns the reply into an RpcResult, raising its own
 * failures as exceptions built by reflection. callMethod streams the request through
 * JsonRequestBody and writeRequest and executes it with RealHttpCall, using the client from
 * createRequest and the builder from transportFactory. It then reads the body token by token with
 * a parser from parserFactory. Classes and constructors used for errors are fetched through
 * ClassKey and stored in ClassKey.reflectionCache under fixed integer keys, so each key must
 * always map to the same member.
 */
package app

import com.fasterxml.jackson.core.JsonToken
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Client that sends JSON-RPC requests over HTTP and parses the responses.
 */
interface JsonRpcClient : RemoteService {

    companion object

    /**
     * Returns the parsed result or throws. The network phase and the parsing phase sit in separate
     * try blocks, so a parse failure is logged through getLogger while a transport or status
     * failure is rethrown without logging.
     */
    fun callMethod(methodName: String, params: List<RpcParam>?): RpcResult {
        val logger = getLogger()
        // The cast throws ClassCastException if the implementing object is not a LogTarget, before
        // any request is made.
        val target = this as LogTarget
        // Start and finish are both logged here, ahead of the request, so this pair brackets none
        // of the network or parsing work.
        logger.start(target, "getAsyncGroupData")
        getLogger().finish(target, "getAsyncGroupData")
        // Code used by the outer catch when it rewraps an exception that is not already of the
        // checked class.
        var errorCode = 1001
        val stream: InputStream?
        // The request exception types are resolved through ClassKey and created reflectively.
        try {
            // writeRequest receives the generator supplied by JsonRequestBody, together with
            // methodName and params.
            val body = JsonRequestBody({ generator -> writeRequest(generator, methodName, params) }, getLogger())
            val response: HttpResponse = try {
                val httpClient = createRequest()
                val builder = transportFactory()
                val request = builder.method("POST", body).build()
                RealHttpCall(httpClient, request, false).execute()
            } catch (e: Exception) {
                // Any exception from building or executing the call becomes code 1002 with message
                // Response error, keeping the original as its cause. That throw then passes
                // through the outer catch below.
                val error = try {
                    var constructor = ClassKey.reflectionCache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                            .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                        ClassKey.reflectionCache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(1002, "Response error", e)
                } catch (reflectionError: Throwable) {
                    // Reflection wraps a constructor's own exception in InvocationTargetException,
                    // so the cause is rethrown when present. Errors without a cause propagate
                    // themselves.
                    throw reflectionError.cause ?: reflectionError
                }
                throw error as Throwable
            }

            // Only 2xx codes proceed. For example, a 503 reply builds an exception carrying code
            // 503 and the HTTP message. The outer catch's instance check then decides whether that
            // exception is rethrown as is or rewrapped.
            if (response.code !in 200..299) {
                val code = response.code
                val message = response.message
                val error = try {
                    var constructor = ClassKey.reflectionCache.get(-655691486)
                    if (constructor == null) {
                        // Default-argument constructor; mask 4 leaves the cause at its default.
                        constructor = (ClassKey.loadClass(45, 60835.toChar(), 1556) as Class<*>)
                            .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                        ClassKey.reflectionCache.put(-655691486, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(code, message, null, 4, null)
                } catch (reflectionError: Throwable) {
                    throw reflectionError.cause ?: reflectionError
                }
                throw error as Throwable
            }
            // A response without a body leaves stream null. Reading happens after this try, so
            // parser failures never reach the request catch.
            stream = response.body?.source()?.readBody()
        } catch (e: Exception) {
            var failure: Any = e
            // Exceptions already of this class are rethrown unchanged, keeping their code. All
            // others are rewrapped as General request error, with errorCode and the original as
            // cause.
            val isRequestException = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>).isInstance(failure)
            if (!isRequestException) {
                val requestException = if (isRequestException) failure else null
                if (requestException != null) {
                    try {
                        var getCode = ClassKey.reflectionCache.get(839014475)
                        if (getCode == null) {
                            getCode = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                                .getMethod("IconCompatParcelizer")
                            ClassKey.reflectionCache.put(839014475, getCode)
                        }
                        errorCode = (getCode as Method).invoke(requestException) as Int
                    } catch (reflectionError: Throwable) {
                        throw reflectionError.cause ?: reflectionError
                    }
                }
                try {
                    var constructor = ClassKey.reflectionCache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                            .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                        ClassKey.reflectionCache.put(-1348148005, constructor)
                    }
                    failure = (constructor as Constructor<*>).newInstance(errorCode, "General request error", e)
                } catch (reflectionError: Throwable) {
                    throw reflectionError.cause ?: reflectionError
                }
            }
            throw failure as Throwable
        }

        try {
            var result: RpcResult? = null
            // use closes the parser even when a field check throws. The first nextToken consumes
            // the opening token. The loop then dispatches on the current field name until
            // nextToken returns END_OBJECT, so each handler must consume its whole value.
            parserFactory().createParser(stream).use { parser ->
                parser.nextToken()
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    // A jsonrpc value other than exactly 2.1 aborts with code 1001. nextTextValue
                    // returns null for a non-string value, which fails the check too. If result
                    // appears twice, the last one read wins.
                    when (parser.currentName) {
                        "jsonrpc" -> if (parser.nextTextValue() != "2.1") {
                            val error = try {
                                var constructor = ClassKey.reflectionCache.get(-1152053776)
                                if (constructor == null) {
                                    constructor = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                                        .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                                            Throwable::class.java, Int::class.javaPrimitiveType,
                                            DefaultConstructorMarker::class.java)
                                    ClassKey.reflectionCache.put(-1152053776, constructor)
                                }
                                (constructor as Constructor<*>).newInstance(1001, "Incorrect protocol version", null, 4, null)
                            } catch (reflectionError: Throwable) {
                                throw reflectionError.cause ?: reflectionError
                            }
                            throw error as Throwable
                        }
                        "result" -> result = readResult(null, parser, false)
                        "error" -> readError(parser)
                        "headers" -> readHeaders(parser)
                        else -> skipField(parser)
                    }
                }
                // Reached only when the loop ends normally; it logs with a null throwable before
                // the result is checked.
                getLogger().logError(target, "getAsyncGroupData", null)
            }
            // The return exits callMethod from inside the try. A response without a result field
            // falls through to the Response is NULL error.
            result?.let { return it }
            val error = try {
                var constructor = ClassKey.reflectionCache.get(-1152053776)
                if (constructor == null) {
                    constructor = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                        .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    ClassKey.reflectionCache.put(-1152053776, constructor)
                }
                (constructor as Constructor<*>).newInstance(1001, "Response is NULL", null, 4, null)
            } catch (reflectionError: Throwable) {
                throw reflectionError.cause ?: reflectionError
            }
            throw error as Throwable
        } catch (e: Exception) {
            // Failures while parsing, including the version and missing-result errors above when
            // they are Exceptions, are logged with their throwable and rethrown unchanged.
            getLogger().logError(target, "getAsyncGroupData", e)
            throw e
        }
    }
}
