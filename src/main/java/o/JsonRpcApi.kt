/*
 * Performs one JSON-RPC 2.1 call, getAsyncGroupDataPublic, over an HTTP POST and turns the reply
 * into an RpcResult. The single method writes the request with Jackson and runs it through
 * RealHttpCall. A thrown transport exception or a non-2xx status becomes an error object built by
 * reflection, and otherwise the JSON reply is streamed field by field. Reflected constructors and
 * methods are kept in ReflectionCache.cache under fixed integer keys, which the spots building the
 * same error type share. Tracing starts before the request and reports through fail once parsing
 * ends or when a parse step throws.
 */
package o

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonToken
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

interface JsonRpcApi : BaseService {

    companion object

    // Sends the "getAsyncGroupDataPublic" call, checks the HTTP status and parses the JSON-RPC reply.
    fun fetchParsedResult(desiredApiVersion: String, assetIds: List<RpcParam>?): RpcResult {
        // The trace opens before any request work. Failures in the request block below do not
        // reach a matching tracer().fail, because only the parsing block reports to the tracer.
        tracer().start(this as Traceable, "getAsyncGroupDataPublic")
        // The general request error below carries code 1001 by default.
        var errorCode = 1001
        val stream: InputStream? = try {
            // The body is
            // {"jsonrpc":"2.1","method":"getAsyncGroupDataPublic","params":[desiredApiVersion,
            // assetIds]}. assetIds is written through writeObject as the second array element, so
            // a null list becomes a JSON null rather than dropping the element.
            val body = JsonRequestBody({ generator: JsonGenerator ->
                generator.writeStartObject()
                generator.writeStringField("jsonrpc", "2.1")
                generator.writeStringField("method", "getAsyncGroupDataPublic")
                generator.writeArrayFieldStart("params")
                generator.writeString(desiredApiVersion)
                generator.writeObject(assetIds)
                generator.writeEndArray()
                generator.writeEndObject()
            }, tracer())
            val response = try {
                // execute() runs synchronously here. Any Exception it throws is replaced by a
                // reflected error with code 1002 and message "Response error", which keeps the
                // original exception as its cause.
                RealHttpCall(requestConfig(), transport().method("POST", body).build(), false).execute()
            } catch (e: Exception) {
                // The error types are loaded and built through reflection
                val error = try {
                    // The (Int, String, Throwable) constructor is looked up once and stored under
                    // this key. The general error path below uses the same key, so whichever path
                    // runs first fills the cache for both.
                    var constructor = ReflectionCache.cache[-1348148005]
                    if (constructor == null) {
                        val length = TextUtils.getTrimmedLength("") + 62
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        constructor = (ReflectionCache.loadClass(
                            length,
                            (packedPositionForGroup.compareTo(0L) + 6618).toChar(),
                            1493 - MotionEvent.axisFromString("")
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java
                        )
                        ReflectionCache.cache[-1348148005] = constructor
                    }
                    (constructor as Constructor<*>).newInstance(1002, "Response error", e) as Throwable
                } catch (t: Throwable) {
                    // newInstance wraps a constructor failure in InvocationTargetException, so its
                    // cause is rethrown when present. Lookup failures without a cause are rethrown
                    // unchanged.
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
                throw error
            }
            val code = response.code
            // Any status outside 200..299, for example 404 or 301, becomes an error that carries
            // the HTTP code and message.
            if (code !in 200..299) {
                val error = try {
                    // This is Kotlin's synthetic default-argument constructor: the trailing Int is
                    // a bit mask and the marker is passed as null. Mask 4 sets bit 2, so the third
                    // parameter, the Throwable, takes its default value and the null passed for it
                    // is ignored.
                    var constructor = ReflectionCache.cache[-655691486]
                    if (constructor == null) {
                        val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 45
                        val c = (60835 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        constructor = (ReflectionCache.loadClass(
                            length,
                            c,
                            1556 - complexToFraction.compareTo(0.0f)
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                        )
                        ReflectionCache.cache[-655691486] = constructor
                    }
                    (constructor as Constructor<*>).newInstance(response.code, response.message, null, 4, null) as Throwable
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
                throw error
            }
            val responseBody = response.body
            // A reply without a body yields a null stream, and that null is handed to the parser
            // as it is.
            if (responseBody == null) null else responseBody.source().inputStream()
        } catch (e: Exception) {
            // Errors thrown in the request block arrive here, including the reflected 1002 and
            // status errors when they are Exceptions. An isInstance check against a reflectively
            // loaded class decides whether the error is rethrown unchanged or wrapped.
            var error: Any = e
            val length = Drawable.resolveOpacity(0, 0) + 62
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val isRpcError = (ReflectionCache.loadClass(
                length,
                (6617 - packedPositionForChild.compareTo(0L)).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 1494
            ) as Class<*>).isInstance(error)
            // Errors that are not RPC errors yet are wrapped, the others are thrown as they are
            if (!isRpcError) {
                val rpcError = if (isRpcError) error else null
                if (rpcError != null) {
                    errorCode = try {
                        var method = ReflectionCache.cache[839014475]
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val kind = complexToFraction.compareTo(0.0f) + 62
                            val c = (6618 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.loadClass(
                                kind,
                                c,
                                1495 - currentThreadTimeMillis.compareTo(-1L)
                            ) as Class<*>).getMethod("IconCompatParcelizer")
                            ReflectionCache.cache[839014475] = method
                        }
                        (method as Method).invoke(rpcError) as Int
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw t
                    }
                }
                // The original exception becomes the cause of a new (Int, String, Throwable) error
                // with errorCode and the message "General request error". It reuses the
                // constructor cached under the same key as the transport failure path.
                val cause = error as Throwable
                error = try {
                    var constructor = ReflectionCache.cache[-1348148005]
                    if (constructor == null) {
                        val kind = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 62
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        constructor = (ReflectionCache.loadClass(
                            kind,
                            (elapsedRealtime.compareTo(0L) + 6617).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1494
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java
                        )
                        ReflectionCache.cache[-1348148005] = constructor
                    }
                    (constructor as Constructor<*>).newInstance(errorCode, "General request error", cause)
                } catch (t: Throwable) {
                    val innerCause = t.cause
                    if (innerCause != null) {
                        throw innerCause
                    }
                    throw t
                }
            }
            // Either the untouched error or the newly built wrapper is thrown, so this block never
            // completes normally.
            throw error as Throwable
        }
        var result: RpcResult? = null
        try {
            // use closes the parser, and the stream with it, whether parsing returns or throws.
            // The first nextToken steps onto the reply's opening token, so the loop starts at the
            // first field.
            jsonFactory().createParser(stream).use { parser ->
                parser.nextToken()
                // The loop needs each branch to leave the parser on the last token of its field's
                // value. The next nextToken then lands on the following field name or on the
                // closing END_OBJECT.
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    when (parser.currentName) {
                        "jsonrpc" -> if (parser.nextTextValue() != "2.1") {
                            // nextTextValue both advances to the value and reads it. Any version
                            // other than "2.1" stops parsing with code 1001 and "Incorrect
                            // protocol version", including a non-string value, for which
                            // nextTextValue yields null.
                            val error = try {
                                // This shares its cache key with the "Response is NULL" error and
                                // uses the same default-argument constructor shape with mask 4.
                                var constructor = ReflectionCache.cache[-1152053776]
                                if (constructor == null) {
                                    constructor = (ReflectionCache.loadClass(
                                        TextUtils.indexOf("", "", 0, 0) + 62,
                                        (6618 - TextUtils.getTrimmedLength("")).toChar(),
                                        1494 - (ViewConfiguration.getTouchSlop() shr 8)
                                    ) as Class<*>).getDeclaredConstructor(
                                        Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                                    )
                                    ReflectionCache.cache[-1152053776] = constructor
                                }
                                (constructor as Constructor<*>).newInstance(
                                    1001, "Incorrect protocol version", null, 4, null
                                ) as Throwable
                            } catch (t: Throwable) {
                                val cause = t.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw t
                            }
                            throw error
                        }
                        "result" -> result = parseResult(null, parser, false)
                        "error" -> readError(parser)
                        "headers" -> readHeaders(parser)
                        else -> skipValue(parser)
                    }
                }
                // This is reached only after the closing END_OBJECT, and it reports a null
                // exception whether or not a result was seen.
                tracer().fail(this as Traceable, "getAsyncGroupDataPublic", null)
            }
            // A non-null result returns at once. A reply with no "result" field, or whose result
            // parsed to null, falls through to the 1001 "Response is NULL" error.
            result?.let { return it }
            val error = try {
                var constructor = ReflectionCache.cache[-1152053776]
                if (constructor == null) {
                    val kind = 62 - View.combineMeasuredStates(0, 0)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    constructor = (ReflectionCache.loadClass(
                        kind,
                        (elapsedRealtimeNanos.compareTo(0L) + 6617).toChar(),
                        globalActionKeyTimeout.compareTo(0L) + 1493
                    ) as Class<*>).getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                    )
                    ReflectionCache.cache[-1152053776] = constructor
                }
                (constructor as Constructor<*>).newInstance(1001, "Response is NULL", null, 4, null) as Throwable
            } catch (t: Throwable) {
                val cause = t.cause
                if (cause != null) {
                    throw cause
                }
                throw t
            }
            throw error
        } catch (e: Exception) {
            // Only failures from the parsing block land here, such as a protocol mismatch, a
            // missing result or a parser exception. When they are Exceptions, they are reported to
            // the tracer with the exception and then rethrown unchanged.
            tracer().fail(this, "getAsyncGroupDataPublic", e)
            throw e
        }
    }
}
