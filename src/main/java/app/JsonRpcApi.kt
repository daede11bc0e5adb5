/*
 * Sends JSON-RPC requests over HTTP and turns the reply object into an RpcResult, through two
 * static entry points whose only difference is the extra signedCallStarted trace in the signed
 * one. Each call builds a POST body with a JSON generator, runs it through HttpCall, accepts only
 * 2xx statuses, then streams the body into a Jackson parser that hands each top-level field to the
 * interface's parse helpers. Errors are built by loading a class through ClassKey and invoking its
 * constructor reflectively; ClassKey.cache keeps each looked-up constructor or method under a
 * fixed integer key, so the lookup runs once per key. The tracer brackets a call with callStarted
 * and, once parsing begins, callFinished with either null or the failure.
 */
package app

import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import java.lang.reflect.Method

// JSON-RPC calls: each one posts a request, checks the HTTP status and parses the reply object.
interface JsonRpcApi : JsonRpcService {

    // Error types are resolved through ClassKey and constructed reflectively; constructors are cached by key.
    object RpcCalls {
        /**
         * Posts one JSON-RPC request and returns the parsed "result" value, or null when the reply
         * has no "result" field. Request, transport and status failures are thrown as instances of
         * the class ClassKey loads with (62, 6618.toChar(), 1494), or of the status class, before
         * any parsing; parse failures are reported to the tracer and rethrown unchanged.
         */
        @JvmStatic
        fun getActionSigned(
            threshold: JsonRpcApi,
            method: String,
            params: List<RpcParam>
        ): RpcResult? {
            // The cast makes TracedApi a precondition: a receiver that does not implement it fails
            // here with a ClassCastException before any request is sent.
            threshold.tracer().callStarted(threshold as TracedApi, "getActionSigned")
            // Only this variant adds the signed-call trace; getActionProtected otherwise behaves
            // the same.
            threshold.tracer().signedCallStarted(threshold, "getActionSigned")
            // Starting code for the "General request error" wrapper built in the outer catch
            // below.
            var errorCode = 1001

            val bodyStream = try {
                // The lambda writes {"jsonrpc":"2.1","method":<method>,"params":<params>}; params
                // goes through writeObjectField, so each RpcParam is serialized by the generator
                // rather than written by hand.
                val request = JsonRequestBody({ generator ->
                    generator.writeStartObject()
                    generator.writeStringField("jsonrpc", "2.1")
                    generator.writeStringField("method", method)
                    generator.writeObjectField("params", params)
                    generator.writeEndObject()
                }, threshold.tracer())

                // Any transport exception from execute() is caught so it can be rethrown as the
                // loaded error type with code 1002.
                val res = try {
                    HttpCall(
                        threshold.httpClient(),
                        threshold.newRequestBuilder()
                            .method("POST", request)
                            .build(),
                        false
                    ).execute()
                } catch (e: Exception) {
                    val error = try {
                        // The constructor is looked up once and then reused from ClassKey.cache;
                        // the same key is used for this three-argument constructor at every site
                        // below.
                        var constructor: Any? = ClassKey.cache.get(-1348148005)
                        if (constructor == null) {
                            constructor = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                            ClassKey.cache.put(-1348148005, constructor)
                        }
                        (constructor as Constructor<*>).newInstance(1002, "Response error", e) as Throwable
                    } catch (t: Throwable) {
                        // newInstance wraps a throwing constructor in InvocationTargetException,
                        // so the cause is unwrapped to surface the real error; lookup errors
                        // without a cause are rethrown as they are.
                        throw t.cause ?: t
                    }
                    throw error
                }

                when {
                    // Only 2xx statuses pass: 204 reaches the body, while 301 or 500 throws an
                    // error carrying the status code and message.
                    res.code !in 200..299 -> {
                        val error = try {
                            var constructor: Any? = ClassKey.cache.get(-655691486)
                            if (constructor == null) {
                                // This status error comes from a different class, loaded with (45,
                                // 60835.toChar(), 1556), and is built through Kotlin's synthetic
                                // default-arguments constructor.
                                constructor = (ClassKey.loadClass(45, 60835.toChar(), 1556) as Class<*>)
                                    .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                                ClassKey.cache.put(-655691486, constructor)
                            }
                            (constructor as Constructor<*>).newInstance(res.code, res.message, null, 4, null) as Throwable
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        throw error
                    }
                    else -> res.body?.source()?.inputStream()
                }
            } catch (e: Exception) {
                // Errors thrown inside the try above, including the "Response error" and status
                // errors, land here as well.
                var error: Any = e
                // An exception that is already an instance of the loaded class, such as the 1002
                // "Response error" built from that class's own constructor, is rethrown unchanged
                // at the end of this block.
                val isApiError = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>).isInstance(error)
                if (!isApiError) {
                    val apiError = if (isApiError) error else null
                    if (apiError != null) {
                        errorCode = try {
                            var getter: Any? = ClassKey.cache.get(839014475)
                            if (getter == null) {
                                getter = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                                    .getMethod("IconCompatParcelizer")
                                ClassKey.cache.put(839014475, getter)
                            }
                            (getter as Method).invoke(apiError) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    // Any other exception is wrapped with message "General request error", the
                    // current errorCode and the original as its cause.
                    error = try {
                        var constructor: Any? = ClassKey.cache.get(-1348148005)
                        if (constructor == null) {
                            constructor = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                            ClassKey.cache.put(-1348148005, constructor)
                        }
                        (constructor as Constructor<*>).newInstance(errorCode, "General request error", e)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                // Both paths leave this block by throwing, so parsing below only runs with a
                // stream from a 2xx response.
                throw error as Throwable
            }

            // Only exceptions raised while parsing reach the callFinished in this try's catch;
            // errors from the request stage leave through the earlier catch without it.
            return try {
                threshold.jsonFactory()
                    .createParser(bodyStream)
                    .use { p ->
                        var res: RpcResult? = null
                        // The first token is the reply's opening START_OBJECT; each loop step then
                        // reads one top-level field name until the matching END_OBJECT.
                        p.nextToken()
                        // The loop expects each branch to move the parser past that field's value,
                        // so the next nextToken lands on the next field name or on the closing
                        // brace.
                        while(p.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT){
                            // Dispatch is by field name, so top-level fields may arrive in any
                            // order.
                            when (p.currentName){
                                "jsonrpc" -> if (p.nextTextValue() != "2.1"){
                                    val error = try {
                                        var constructor: Any? = ClassKey.cache.get(-1152053776)
                                        if (constructor == null) {
                                            constructor = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                                            ClassKey.cache.put(-1152053776, constructor)
                                        }
                                        (constructor as Constructor<*>).newInstance(1001, "Incorrect protocol version", null, 4, null) as Throwable
                                    } catch (t: Throwable) {
                                        throw t.cause ?: t
                                    }
                                    throw error
                                }

                                "headers" -> {
                                    threshold.parseHeaders(p)
                                }

                                "error" -> {
                                    // parseError's return value is not used; any effect of an
                                    // "error" field comes from parseError itself, and the loop
                                    // continues if it returns.
                                    threshold.parseError(p)
                                }

                                "result" -> {
                                    // If "result" appears more than once, the last one wins;
                                    // parseResult is called with null and false.
                                    res = threshold.parseResult(null, p, false)
                                }

                                else -> {
                                    // Unknown fields are handed to skipField so that extra fields
                                    // in the reply do not stop parsing.
                                    threshold.skipField(p)
                                }
                            }
                        }
                        // Reports success with a null error only after the whole object has been
                        // read.
                        threshold.tracer().callFinished(threshold, "getActionSigned", null)
                        res
                    }
            } catch (e: Exception) {
                // Parser failures, version errors and anything thrown by the parse helpers are
                // reported to the tracer before being rethrown unchanged.
                threshold.tracer()
                    .callFinished(threshold, "getActionSigned", e)
                throw e
            }
        }

        /**
         * Same flow as getActionSigned, including error codes, caching keys and parsing, but
         * traced only through callStarted and callFinished under the name "getActionProtected".
         */
        @JvmStatic
        fun getActionProtected(threshold: JsonRpcApi, method: String, params: List<RpcParam>): RpcResult? {
            // As above, the receiver must implement TracedApi or the cast fails before any request
            // is made.
            threshold.tracer().callStarted(threshold as TracedApi, "getActionProtected")
            var errorCode = 1001

            val bodyStream = try {
                val request = JsonRequestBody({ generator ->
                    generator.writeStartObject()
                    generator.writeStringField("jsonrpc", "2.1")
                    generator.writeStringField("method", method)
                    generator.writeObjectField("params", params)
                    generator.writeEndObject()
                }, threshold.tracer())

                // Transport failures become the loaded error type with code 1002 "Response error".
                val res = try {
                    HttpCall(
                        threshold.httpClient(),
                        threshold.newRequestBuilder()
                            .method("POST", request)
                            .build(),
                        false
                    ).execute()
                } catch (e: Exception) {
                    val error = try {
                        var constructor: Any? = ClassKey.cache.get(-1348148005)
                        if (constructor == null) {
                            constructor = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                            ClassKey.cache.put(-1348148005, constructor)
                        }
                        (constructor as Constructor<*>).newInstance(1002, "Response error", e) as Throwable
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    throw error
                }

                when {
                    // Statuses outside 200..299 throw the status error with the response code and
                    // message.
                    res.code !in 200..299 -> {
                        val error = try {
                            var constructor: Any? = ClassKey.cache.get(-655691486)
                            if (constructor == null) {
                                constructor = (ClassKey.loadClass(45, 60835.toChar(), 1556) as Class<*>)
                                    .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                                ClassKey.cache.put(-655691486, constructor)
                            }
                            (constructor as Constructor<*>).newInstance(res.code, res.message, null, 4, null) as Throwable
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        throw error
                    }
                    else -> res.body?.source()?.inputStream()
                }
            } catch (e: Exception) {
                // Exceptions from the request stage are rethrown unchanged if they are already of
                // the loaded class, otherwise wrapped as "General request error".
                var error: Any = e
                val isApiError = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>).isInstance(error)
                if (!isApiError) {
                    val apiError = if (isApiError) error else null
                    if (apiError != null) {
                        errorCode = try {
                            var getter: Any? = ClassKey.cache.get(839014475)
                            if (getter == null) {
                                getter = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                                    .getMethod("IconCompatParcelizer")
                                ClassKey.cache.put(839014475, getter)
                            }
                            (getter as Method).invoke(apiError) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    error = try {
                        var constructor: Any? = ClassKey.cache.get(-1348148005)
                        if (constructor == null) {
                            constructor = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                            ClassKey.cache.put(-1348148005, constructor)
                        }
                        (constructor as Constructor<*>).newInstance(errorCode, "General request error", e)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                throw error as Throwable
            }

            return try {
                threshold.jsonFactory()
                    .createParser(bodyStream)
                    .use { p ->
                        var res: RpcResult? = null
                        // Steps onto the opening brace so the loop reads top-level field names
                        // until the matching END_OBJECT.
                        p.nextToken()
                        while(p.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT){
                            when (p.currentName){
                                "jsonrpc" -> if (p.nextTextValue() != "2.1"){
                                    val error = try {
                                        var constructor: Any? = ClassKey.cache.get(-1152053776)
                                        if (constructor == null) {
                                            constructor = (ClassKey.loadClass(62, 6618.toChar(), 1494) as Class<*>)
                                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                                            ClassKey.cache.put(-1152053776, constructor)
                                        }
                                        (constructor as Constructor<*>).newInstance(1001, "Incorrect protocol version", null, 4, null) as Throwable
                                    } catch (t: Throwable) {
                                        throw t.cause ?: t
                                    }
                                    throw error
                                }

                                "headers" -> {
                                    threshold.parseHeaders(p)
                                }

                                "error" -> {
                                    threshold.parseError(p)
                                }

                                "result" -> {
                                    // The last "result" field read becomes the return value;
                                    // without one the method returns null.
                                    res = threshold.parseResult(null, p, false)
                                }

                                else -> {
                                    threshold.skipField(p)
                                }
                            }
                        }
                        // Success is reported only after the closing brace of the reply object.
                        threshold.tracer().callFinished(threshold, "getActionProtected", null)
                        res
                    }
            } catch (e: Exception) {
                // Parse-stage failures are traced and then rethrown as they are.
                threshold.tracer()
                    .callFinished(threshold, "getActionProtected", e)
                throw e
            }
        }
    }

    companion object
}
