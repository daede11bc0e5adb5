/*
 * Sends a JSON-RPC request as an HTTP POST and turns the reply into a JsonRpcResponse. It reports
 * the start of the call and any failures to a call tracer under the label
 * "getScreenManagerPublic". The one default method builds the body through a generator callback,
 * executes the call synchronously and rejects non-2xx statuses. It then streams the body into a
 * JSON parser and dispatches each top-level field to a reader. Failures at each stage become
 * throwables built by reflection from classes that ClassKey.resolveClass returns, and each
 * constructor or method found is stored in ClassKey.cache under a fixed integer key, so a lookup
 * only runs when that key is empty.
 */
package o

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.JsonToken
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

interface JsonRpcClient : JsonSupport {

    companion object

    /**
     * Returns only a non-null result read from the "result" field and otherwise throws. A null
     * params omits the "params" key entirely, while an empty list writes an empty array.
     */
    fun callJsonRpc(method: String, params: List<JsonRpcParam>?): JsonRpcResponse {
        val tracer = getCallTracer()
        // The receiver must also implement TracedComponent, or this cast throws ClassCastException
        // before anything is logged or sent.
        val component = this as TracedComponent
        tracer.logStart(component, "getScreenManagerPublic")
        // Error code for the general request failure built in the outer catch below.
        var code = 1001
        val stream: InputStream? = try {
            // For method "ping" with null params the callback writes
            // {"jsonrpc":"2.1","method":"ping"}, and each param becomes one element of the
            // "params" array through writeObject.
            val body = JsonRequestBody({ generator ->
                generator.writeStartObject()
                generator.writeStringField("jsonrpc", "2.1")
                generator.writeStringField("method", method)
                if (params != null) {
                    generator.writeArrayFieldStart("params")
                    for (param in params) {
                        generator.writeObject(param)
                    }
                    generator.writeEndArray()
                }
                generator.writeEndObject()
            }, getCallTracer())
            val response = try {
                val client = getClient()
                val builder = newRequestBuilder()
                // The request is always a POST, and the body must be a RequestBody or the cast
                // throws.
                val request = builder.method("POST", body as RequestBody).build()
                (RealHttpCall(client, request, false) as HttpCall).execute()
            } catch (e: Exception) {
                // The error classes are resolved by reflection and their constructors cached.
                val error = try {
                    // Any exception from building or executing the call is replaced by an error
                    // with code 1002, message "Response error" and the original exception as its
                    // cause.
                    var constructor = ClassKey.cache[-1348148005]
                    if (constructor == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        constructor = (ClassKey.resolveClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 62,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 6617).toChar(),
                            (android.os.Process.myTid() shr 22) + 1494
                        ) as Class<*>).getDeclaredConstructor(Integer.TYPE, String::class.java, Throwable::class.java)
                        ClassKey.cache[-1348148005] = constructor
                    }
                    (constructor as Constructor<*>).newInstance(1002, "Response error", e) as Throwable
                } catch (t: Throwable) {
                    // Reflective construction wraps exceptions thrown inside the constructor in
                    // InvocationTargetException, so rethrowing the cause surfaces the real
                    // exception.
                    throw t.cause ?: t
                }
                throw error
            }
            // Only codes 200 through 299 pass. A 404, for example, throws an error carrying 404
            // and the HTTP message.
            if (!(200 <= response.code && response.code <= 299)) {
                val statusCode = response.code
                val message = response.message
                val error = try {
                    var constructor = ClassKey.cache[-655691486]
                    if (constructor == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        constructor = (ClassKey.resolveClass(
                            Color.rgb(0, 0, 0) + 16777261,
                            (60836 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            1556 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>).getDeclaredConstructor(
                            Integer.TYPE, String::class.java, Throwable::class.java, Integer.TYPE,
                            DefaultConstructorMarker::class.java
                        )
                        ClassKey.cache[-655691486] = constructor
                    }
                    (constructor as Constructor<*>).newInstance(statusCode, message, null, 4, null) as Throwable
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                throw error
            }
            // With no response body the stream is null, and that null goes on to createParser.
            response.body?.source()?.inputStream()
        } catch (e: Exception) {
            // This also catches the errors thrown inside the try above, since they are raised
            // within it.
            var error: Any = e
            // An exception that is an instance of the resolved class is rethrown unchanged at the
            // end of this block.
            val isRpcError = (ClassKey.resolveClass(
                TextUtils.lastIndexOf("", '0', 0, 0) + 63,
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6618).toChar(),
                TextUtils.indexOf("", "", 0) + 1494
            ) as Class<*>).isInstance(error)
            if (!isRpcError) {
                val rpcError = if (isRpcError) error else null
                if (rpcError != null) {
                    try {
                        var getCode = ClassKey.cache[839014475]
                        if (getCode == null) {
                            getCode = (ClassKey.resolveClass(
                                View.MeasureSpec.getMode(0) + 62,
                                (TextUtils.indexOf("", '0', 0) + 6619).toChar(),
                                1494 - Color.green(0)
                            ) as Class<*>).getMethod("IconCompatParcelizer")
                            ClassKey.cache[839014475] = getCode
                        }
                        code = (getCode as Method).invoke(rpcError) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                // Any other exception is wrapped with the current code, the message "General
                // request error" and the original exception as its cause.
                error = try {
                    var constructor = ClassKey.cache[-1348148005]
                    if (constructor == null) {
                        constructor = (ClassKey.resolveClass(
                            Color.alpha(0) + 62,
                            (Color.rgb(0, 0, 0) + 16783834).toChar(),
                            View.combineMeasuredStates(0, 0) + 1494
                        ) as Class<*>).getDeclaredConstructor(Integer.TYPE, String::class.java, Throwable::class.java)
                        ClassKey.cache[-1348148005] = constructor
                    }
                    (constructor as Constructor<*>).newInstance(code, "General request error", e)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            throw error as Throwable
        }
        // A failure while creating the parser is reported to the tracer and then rethrown
        // unchanged.
        val parser = try {
            getJsonFactory().createParser(stream)
        } catch (e: Exception) {
            getCallTracer().logFailure(component, "getScreenManagerPublic", e)
            throw e
        }
        try {
            // Using use closes the parser whether the block returns or throws.
            val result = parser.use { jsonParser ->
                jsonParser.nextToken()
                var result: JsonRpcResponse? = null
                // Each pass advances to the next token and reads its field name. Every reader must
                // leave the parser at the end of its own value, because an END_OBJECT left unread
                // inside a nested value would end this loop early.
                while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                    when (jsonParser.currentName) {
                        "jsonrpc" -> if (jsonParser.nextTextValue() != "2.1") {
                            // A "jsonrpc" field with any value other than "2.1" aborts parsing
                            // with code 1001. Any field that follows it, including "result", is
                            // then never read.
                            val error = try {
                                var constructor = ClassKey.cache[-1152053776]
                                if (constructor == null) {
                                    constructor = (ClassKey.resolveClass(
                                        62 - Color.blue(0),
                                        (Gravity.getAbsoluteGravity(0, 0) + 6618).toChar(),
                                        1494 - TextUtils.getOffsetAfter("", 0)
                                    ) as Class<*>).getDeclaredConstructor(
                                        Integer.TYPE, String::class.java, Throwable::class.java, Integer.TYPE,
                                        DefaultConstructorMarker::class.java
                                    )
                                    ClassKey.cache[-1152053776] = constructor
                                }
                                (constructor as Constructor<*>).newInstance(
                                    1001, "Incorrect protocol version", null, 4, null
                                ) as Throwable
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            throw error
                        }
                        "result" -> result = readResult(null, jsonParser, false)
                        "error" -> readError(jsonParser)
                        "headers" -> readHeaders(jsonParser)
                        else -> skipField(jsonParser)
                    }
                }
                // Reached only after the closing END_OBJECT, and it reports to the tracer with a
                // null exception.
                getCallTracer().logFailure(this as TracedComponent, "getScreenManagerPublic", null)
                result
            }
            // A reply without a "result" field, or whose reader returned null, falls through to
            // the "Response is NULL" error with code 1001.
            if (result != null) {
                return result
            }
            val error = try {
                var constructor = ClassKey.cache[-1152053776]
                if (constructor == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    constructor = (ClassKey.resolveClass(
                        62 - ExpandableListView.getPackedPositionGroup(0L),
                        (ImageFormat.getBitsPerPixel(0) + 6619).toChar(),
                        1495 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    ) as Class<*>).getDeclaredConstructor(
                        Integer.TYPE, String::class.java, Throwable::class.java, Integer.TYPE,
                        DefaultConstructorMarker::class.java
                    )
                    ClassKey.cache[-1152053776] = constructor
                }
                (constructor as Constructor<*>).newInstance(1001, "Response is NULL", null, 4, null) as Throwable
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            throw error
        } catch (e: Exception) {
            getCallTracer().logFailure(component, "getScreenManagerPublic", e)
            throw e
        }
    }
}
