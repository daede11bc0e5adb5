/*
 * Sends a JSON-RPC "getActionPublic" call as an HTTP POST and reads back its result. The request
 * body is streamed by a RequestBuilder lambda, the response is unwrapped by
 * StandardResponseHandler, and the body stream is walked field by field with a Jackson parser from
 * jsonFactory(). Failures are turned into error objects whose constructors and getters are looked
 * up by reflection through ClassKey and cached in ClassKey.memberCache. statistics() is started
 * before sending and finished once parsing succeeds or fails.
 */
package o

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.JsonToken
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

interface RpcClient : RequestClient {

    companion object

    /**
     * Returns whatever parseResult yields for the top-level "result" member, or null when the
     * response has no such member; entityIds goes out as the second element of the params array.
     */
    fun getActionPublic(entityKey: String, entityIds: List<ParamType>): ParsedResult? {
        // The implementing object must also be a RequestContext; otherwise this cast throws before
        // any statistics are started.
        val context = this as RequestContext
        statistics().start(context, "getActionPublic")
        // Error code for the "General request error" wrapper below; it stays 1001 unless the
        // getter branch overwrites it.
        var code = 1001
        val stream = try {
            // The lambda writes {"jsonrpc":"2.1","method":"getActionPublic","params":[entityKey,
            // entityIds]}, with entityIds serialized by writeObject.
            val requestBuilder = RequestBuilder({ generator ->
                generator.writeStartObject()
                generator.writeStringField("jsonrpc", "2.1")
                generator.writeStringField("method", "getActionPublic")
                generator.writeArrayFieldStart("params")
                generator.writeString(entityKey)
                generator.writeObject(entityIds)
                generator.writeEndArray()
                generator.writeEndObject()
            }, statistics())
            // Any exception from sending or unwrapping becomes an error with code 1002 and message
            // "Response error" that keeps the original as its cause.
            val response = try {
                StandardResponseHandler(
                    requestParams(),
                    httpClient().newRequest("POST", requestBuilder).execute(),
                    false
                ).unwrap()
            } catch (e: Exception) {
                // Error types are resolved from encoded class names; their constructors are cached by key
                throw try {
                    // The reflective lookup runs only on a cache miss. The same key is used again
                    // in the outer catch, so both sites share one cached constructor.
                    var constructor = ClassKey.memberCache[-1348148005]
                    if (constructor == null) {
                        constructor = (ClassKey.resolveClass(
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 62,
                            (MotionEvent.axisFromString("") + 6619).toChar(),
                            1494 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java
                        )
                        ClassKey.memberCache[-1348148005] = constructor
                    }
                    (constructor as Constructor<*>).newInstance(1002, "Response error", e) as Throwable
                } catch (t: Throwable) {
                    // Reflective newInstance wraps exceptions thrown by the constructor;
                    // rethrowing the cause surfaces the real exception instead of the reflection
                    // wrapper.
                    throw t.cause ?: t
                }
            }
            // Any status outside 200..299, for example 404, is raised with the response's own code
            // and message.
            if (response.code !in 200..299) {
                throw try {
                    var constructor = ClassKey.memberCache[-655691486]
                    if (constructor == null) {
                        constructor = (ClassKey.resolveClass(
                            KeyEvent.getDeadChar(0, 0) + 45,
                            ((Process.myTid() shr 22) + 60835).toChar(),
                            ViewConfiguration.getScrollFriction().compareTo(0.0f) + 1555
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                        )
                        ClassKey.memberCache[-655691486] = constructor
                    }
                    (constructor as Constructor<*>).newInstance(response.code, response.message, null, 4, null) as Throwable
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // The stream is null when the response has no body.
            response.body?.let { body -> body.source().inputStream() }
        } catch (e: Exception) {
            // Errors thrown inside the try above land here as well, if they are Exceptions.
            var error: Any = e
            val isRpcError = (ClassKey.resolveClass(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 62,
                (6618 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toChar(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1494
            ) as Class<*>).isInstance(error)
            // An error that is an instance of the resolved class is rethrown unchanged by the
            // final throw. Anything else is replaced with a wrapper carrying the current code.
            if (!isRpcError) {
                val rpcError = if (isRpcError) error else null
                if (rpcError != null) {
                    code = try {
                        var getter = ClassKey.memberCache[839014475]
                        if (getter == null) {
                            getter = (ClassKey.resolveClass(
                                Drawable.resolveOpacity(0, 0) + 62,
                                ((KeyEvent.getMaxKeyCode() shr 16) + 6618).toChar(),
                                1494 - View.MeasureSpec.getMode(0)
                            ) as Class<*>).getMethod("IconCompatParcelizer")
                            ClassKey.memberCache[839014475] = getter
                        }
                        (getter as Method).invoke(rpcError) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                // The wrapper keeps the caught exception as its cause and has the message "General
                // request error".
                error = try {
                    var constructor = ClassKey.memberCache[-1348148005]
                    if (constructor == null) {
                        constructor = (ClassKey.resolveClass(
                            62 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                            (6618 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            1494 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java
                        )
                        ClassKey.memberCache[-1348148005] = constructor
                    }
                    (constructor as Constructor<*>).newInstance(code, "General request error", e)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // By this point error is either the original exception or the wrapper created above.
            throw error as Throwable
        }
        try {
            // use closes the parser whether parsing returns or throws.
            return jsonFactory().createParser(stream).use { parser ->
                var result: ParsedResult? = null
                parser.nextToken() // skip past START_OBJECT
                // Each branch must consume its field's value fully, so that the next nextToken
                // lands on the next field name or on the closing END_OBJECT.
                while (parser.nextToken() !== JsonToken.END_OBJECT) {
                    when (parser.currentName) {
                        "headers" -> parseHeaders(parser)
                        "jsonrpc" -> if (parser.nextTextValue() != "2.1") {
                            throw try {
                                var constructor = ClassKey.memberCache[-1152053776]
                                if (constructor == null) {
                                    constructor = (ClassKey.resolveClass(
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 62,
                                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 6618).toChar(),
                                        KeyEvent.normalizeMetaState(0) + 1494
                                    ) as Class<*>).getDeclaredConstructor(
                                        Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                                    )
                                    ClassKey.memberCache[-1152053776] = constructor
                                }
                                (constructor as Constructor<*>).newInstance(1001, "Incorrect protocol version", null, 4, null) as Throwable
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                        }
                        "result" -> {
                            // If "result" appears more than once, the last occurrence is the one
                            // returned.
                            result = parseResult(null, parser, false)
                        }
                        "error" -> parseError(parser)
                        else -> skipValue(parser)
                    }
                }
                // A null exception marks success; it is reported only after the whole top-level
                // object has been read.
                statistics().finish(context, "getActionPublic", null)
                result
            }
        } catch (e: Exception) {
            // Parsing failures, including version and error-member failures that are Exceptions,
            // are recorded with the exception before being rethrown unchanged.
            statistics().finish(context, "getActionPublic", e)
            throw e
        }
    }
}
