/*
 * Performs the getScreenManager JSON-RPC call: it writes a POST body with the method name and a
 * two-element params array, executes it over the HTTP client, and streams the reply through a JSON
 * parser into a ScreenManagerResult. The request listener sees onPrepare and onStart before
 * sending and onFinish once parsing ends or a failure occurs. Every error is built by reflection
 * from a class fetched through ClassKey.loadClass, and its constructor or method is kept in
 * ClassKey.reflectionCache under a fixed integer key. The cache is shared, so one key filled on
 * one path is reused on the others.
 */
package app

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.JsonToken
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JSON-RPC calls: each one posts a request, reads the JSON reply and turns
 * transport or protocol failures into errors.
 */
interface RpcService : RpcClient {

    companion object

    /**
     * Returns the parsed result or throws; it never returns null, because a reply without a usable
     * result field ends in a thrown error.
     */
    fun getScreenManager(requestKey: String, queries: List<RpcParam>?): ScreenManagerResult {
        val listener = requestListener()
        val target = this as RpcTarget
        // The listener is told about the call twice before the request exists, first onPrepare and
        // then onStart, both with the same target and method name.
        listener.onPrepare(target, "getScreenManager")
        requestListener().onStart(target, "getScreenManager")
        val stream: InputStream? = try {
            // The lambda writes the method field and then params as an array holding requestKey
            // followed by queries, so the server sees them by position and not by name.
            val body = JsonRpcRequestBody({ generator ->
                generator.writeStringField("method", "getScreenManager")
                generator.writeFieldName("params")
                generator.writeStartArray()
                generator.writeString(requestKey)
                generator.writeObject(queries)
                generator.writeEndArray()
            }, requestListener())
            val response: HttpResponse = try {
                val client = httpClient()
                val builder = requestBuilder()
                val request = builder.method("POST", body).build()
                // The false flag passed to DefaultHttpCall and the blocking execute() mean the
                // response is read on the calling thread.
                val call: HttpCall = DefaultHttpCall(client, request, false)
                call.execute()
            } catch (e: Exception) {
                // Error classes are resolved through the class table and their constructors cached.
                val error = try {
                    // Each error lookup follows the same pattern: read the cache by key, and only
                    // on a miss load the class, resolve the member and store it, so later calls
                    // skip the reflection lookup.
                    var constructor = ClassKey.reflectionCache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.loadClass(
                            View.MeasureSpec.getMode(0) + 62,
                            (6618 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 1494
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java
                        )
                        ClassKey.reflectionCache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(1002, "Response error", e) as Throwable
                } catch (reflectionError: Throwable) {
                    // Reflection wraps exceptions thrown inside the target, so the cause is
                    // rethrown when present; otherwise the reflection failure itself propagates.
                    throw reflectionError.cause ?: reflectionError
                }
                // Thrown inside the outer try, so if it is an Exception it reaches the catch below
                // and goes through the same class check as any other failure.
                throw error
            }
            // Any status outside 200 to 299 is an error, and its code and message are copied into
            // it; a 404 with message "Not Found" becomes an error built from 404 and "Not Found".
            if (response.code !in 200..299) {
                val code = response.code
                val message = response.message
                val error = try {
                    var constructor = ClassKey.reflectionCache.get(-655691486)
                    if (constructor == null) {
                        constructor = (ClassKey.loadClass(
                            45 - TextUtils.indexOf("", ""),
                            (ImageFormat.getBitsPerPixel(0) + 60836).toChar(),
                            View.resolveSize(0, 0) + 1556
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                        )
                        ClassKey.reflectionCache.put(-655691486, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(code, message, null, 4, null) as Throwable
                } catch (reflectionError: Throwable) {
                    throw reflectionError.cause ?: reflectionError
                }
                throw error
            }
            // The body is read as a stream and not buffered here, so the parser below consumes it
            // directly; a missing body gives a null stream.
            response.body?.source()?.inputStream()
        } catch (e: Exception) {
            var failure: Any = e
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The failure is tested with isInstance against a loaded class; a failure already of
            // that class skips the wrapping below and is rethrown unchanged.
            val isRpcError = (ClassKey.loadClass(
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 61,
                (6618 - TextUtils.getTrimmedLength("")).toChar(),
                KeyEvent.getDeadChar(0, 0) + 1494
            ) as Class<*>).isInstance(failure)
            if (!isRpcError) {
                val rpcError: Any? = if (isRpcError) failure else null
                val code: Int
                if (rpcError == null) {
                    code = 1001
                } else {
                    // When the failure is an instance, its code would come from invoking the
                    // no-argument IconCompatParcelizer method on it and is unboxed as an Int.
                    code = try {
                        var method = ClassKey.reflectionCache.get(839014475)
                        if (method == null) {
                            method = (ClassKey.loadClass(
                                View.resolveSizeAndState(0, 0, 0) + 62,
                                (6618 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                1493 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>).getMethod("IconCompatParcelizer")
                            ClassKey.reflectionCache.put(839014475, method)
                        }
                        (method as Method).invoke(rpcError) as Int
                    } catch (reflectionError: Throwable) {
                        throw reflectionError.cause ?: reflectionError
                    }
                }
                // Other failures are wrapped with the code, the text General request error and the
                // original exception as cause.
                failure = try {
                    var constructor = ClassKey.reflectionCache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.loadClass(
                            62 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (TextUtils.getOffsetBefore("", 0) + 6618).toChar(),
                            1494 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java
                        )
                        ClassKey.reflectionCache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(code, "General request error", e)
                } catch (reflectionError: Throwable) {
                    throw reflectionError.cause ?: reflectionError
                }
            }
            // Whatever ends up in failure, the original or its wrapper, leaves the method here, so
            // no stream is returned after an error.
            throw failure as Throwable
        }
        try {
            var result: ScreenManagerResult? = null
            // The parser is closed by use even when a field handler throws; the first nextToken
            // steps past the opening token so the loop then walks the reply's top-level fields one
            // by one until END_OBJECT.
            jsonFactory().createParser(stream).use { parser ->
                parser.nextToken()
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    // Fields are dispatched by name: jsonrpc is checked, result is parsed, error
                    // and headers go to their readers, and any unknown field is skipped so new
                    // server fields do not break parsing.
                    when (parser.currentName) {
                        "jsonrpc" -> if (parser.nextTextValue() != "2.1") {
                            // Only the exact text 2.1 is accepted as the jsonrpc value; any other
                            // value, including a missing string, throws with code 1001.
                            val error = try {
                                var constructor = ClassKey.reflectionCache.get(-1152053776)
                                if (constructor == null) {
                                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val classIndex = 62 - (if (quartSecDegrees > 0.0) 1
                                            else if (quartSecDegrees == 0.0) 0 else -1)
                                    val classKey = (View.MeasureSpec.getSize(0) + 6618).toChar()
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    constructor = (ClassKey.loadClass(
                                        classIndex, classKey,
                                        (if (zoomControlsTimeout < 0L) -1
                                                else if (zoomControlsTimeout == 0L) 0 else 1) + 1493
                                    ) as Class<*>).getDeclaredConstructor(
                                        Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                                    )
                                    ClassKey.reflectionCache.put(-1152053776, constructor)
                                }
                                (constructor as Constructor<*>)
                                    .newInstance(1001, "Incorrect protocol version", null, 4, null) as Throwable
                            } catch (reflectionError: Throwable) {
                                throw reflectionError.cause ?: reflectionError
                            }
                            throw error
                        }
                        "result" -> result = parseScreenManagerResult(null, parser, false)
                        "error" -> readError(parser)
                        "headers" -> readHeaders(parser)
                        else -> skipField(parser)
                    }
                }
                // Reached only after the loop sees END_OBJECT without a throw, and reports success
                // with a null exception before the result is checked.
                requestListener().onFinish(target, "getScreenManager", null)
            }
            val parsed = result
            // A result field that was absent or parsed to null falls through to the error below
            // instead of returning.
            if (parsed != null) {
                return parsed
            }
            // Uses the same cache key as the protocol version error, so both share one cached
            // constructor and differ only in the message.
            val error = try {
                var constructor = ClassKey.reflectionCache.get(-1152053776)
                if (constructor == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    constructor = (ClassKey.loadClass(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 61,
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 6617).toChar(),
                        Color.argb(0, 0, 0, 0) + 1494
                    ) as Class<*>).getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                    )
                    ClassKey.reflectionCache.put(-1152053776, constructor)
                }
                (constructor as Constructor<*>).newInstance(1001, "Response is NULL", null, 4, null) as Throwable
            } catch (reflectionError: Throwable) {
                throw reflectionError.cause ?: reflectionError
            }
            throw error
        } catch (e: Exception) {
            // Every failure inside parsing, including the ones thrown above, is passed to onFinish
            // with the exception and then rethrown unchanged to the caller.
            requestListener().onFinish(target, "getScreenManager", e)
            throw e
        }
    }
}
