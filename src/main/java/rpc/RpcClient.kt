/*
 * Performs a JSON-RPC style "getAction" call over HTTP and turns the reply into an ActionResult.
 * getAction notifies the request listener, sends apiKey and events in a POST body, and accepts
 * only a 2xx status before streaming the body into a Jackson parser. Failures along the way become
 * exception instances whose classes and constructors are found reflectively through ClassKey and
 * memoized in ClassKey.cache under fixed integer keys. The parsed envelope must declare version
 * "2.1" when it names one; its "result" field becomes the return value, while "error", "headers"
 * and unknown fields go to helper readers.
 */
package rpc

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.JsonToken
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Implementors must also be RpcTarget, because getAction casts this to that type and the cast
 * throws ClassCastException otherwise.
 */
interface RpcClient : RpcService {

    companion object

    fun getAction(apiKey: String, events: List<RpcParameter>?): ActionResult? {
        val listener = requestListener()
        val target = this as RpcTarget
        // onStart and onRequest are both sent before the request is executed, so a listener sees
        // them even when the call fails.
        listener.onStart(target, "getAction")
        requestListener().onRequest(target, "getAction")
        val stream: InputStream? = try {
            // The writer receives this client, apiKey and events exactly as given, so a null
            // events list reaches it unchanged.
            val body = JsonHttpBody(GetActionWriter(this, apiKey, events), requestListener())
            val response = try {
                val client = httpClient()
                val builder = requestBuilder()
                val request = builder.method("POST", body as HttpBody).build()
                (RealHttpCall(client, request, false) as HttpCall).execute()
            } catch (e: Exception) {
                // Exception classes are resolved reflectively; constructors are cached in ClassKey.cache
                val responseError = try {
                    // On the first failure the constructor taking (Int, String, Throwable) is
                    // resolved and stored under this key, and later failures reuse it. The
                    // wrapping step further down reads and writes the same key, so both sites must
                    // resolve a class with that constructor shape.
                    var constructor: Any? = ClassKey.cache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.resolve(
                            62 - KeyEvent.normalizeMetaState(0),
                            (6618 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1494
                        ) as Class<*>)
                            .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                        ClassKey.cache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(1002, "Response error", e) as Throwable
                } catch (t: Throwable) {
                    // A constructor that throws during reflective construction is reported wrapped
                    // in InvocationTargetException, so the cause is rethrown to surface the
                    // original error; t itself is rethrown only when it has no cause.
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
                // Code 1002 with "Response error" marks a failure of execute itself; this throw
                // lands in the outer catch below.
                throw responseError
            }
            val status = response.code
            // The range is inclusive on both ends, so 200 and 299 pass and 300 does not; a 2xx
            // reply without a body yields a null stream through the safe calls.
            if (200 <= status && 299 >= status) {
                response.body?.source()?.inputStream()
            } else {
                val httpCode = response.code
                val message = response.message
                val httpError = try {
                    // This uses its own cache key because the constructor has the five-parameter
                    // shape Kotlin generates for default arguments.
                    var constructor: Any? = ClassKey.cache.get(-655691486)
                    if (constructor == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        constructor = (ClassKey.resolve(
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 44,
                            (TextUtils.getTrimmedLength("") + 60835).toChar(),
                            View.MeasureSpec.getSize(0) + 1556
                        ) as Class<*>)
                            .getDeclaredConstructor(
                                Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                            )
                        ClassKey.cache.put(-655691486, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(httpCode, message, null, 4, null) as Throwable
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
                throw httpError
            }
        } catch (e: Exception) {
            // Starting code carried by the "General request error" wrapper built below.
            var code = 1001
            val index = TextUtils.lastIndexOf("", '0') + 63
            val complexToFloat = TypedValue.complexToFloat(0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Exceptions that are instances of the class resolved here skip wrapping and are
            // rethrown unchanged at the end of this block.
            val isRpcException = (ClassKey.resolve(
                index,
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6618).toChar(),
                1495 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            ) as Class<*>).isInstance(e)
            // Any other exception is wrapped with "General request error", keeping the original as
            // its cause.
            if (!isRpcException) {
                val rpcException: Any? = if (isRpcException) e else null
                if (rpcException != null) {
                    try {
                        var method: Any? = ClassKey.cache.get(839014475)
                        if (method == null) {
                            val nameIndex = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 62
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ClassKey.resolve(
                                nameIndex,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 6617).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 1494
                            ) as Class<*>)
                                .getMethod("IconCompatParcelizer")
                            ClassKey.cache.put(839014475, method)
                        }
                        code = (method as Method).invoke(rpcException) as Int
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw t
                    }
                }
                // This shares key -1348148005 with the response-error constructor, so whichever
                // site runs first fills the cache for both.
                val wrapped = try {
                    var constructor: Any? = ClassKey.cache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.resolve(
                            Process.getGidForName("") + 63,
                            (6617 - MotionEvent.axisFromString("")).toChar(),
                            TextUtils.indexOf("", '0') + 1495
                        ) as Class<*>)
                            .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                        ClassKey.cache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(code, "General request error", e) as Throwable
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
                throw wrapped
            }
            throw e
        }

        val parser = try {
            // A failure creating the parser is reported to the listener before rethrowing, so
            // onComplete fires once on this path.
            jsonFactory().createParser(stream)
        } catch (e: Exception) {
            requestListener().onComplete(target, "getAction", e)
            throw e
        }
        var result: ActionResult? = null
        try {
            parser.use {
                // The first token, expected to open the top-level object, is consumed before the
                // field loop. Each branch must consume its field's value completely, or the loop
                // would meet a nested END_OBJECT and stop early.
                parser.nextToken()
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    when (parser.currentName) {
                        "jsonrpc" -> {
                            // The version is checked only when a "jsonrpc" field appears and in
                            // field order, so a "result" placed before it is parsed before any
                            // mismatch is raised, and a reply without the field is not rejected.
                            if (parser.nextTextValue() != "2.1") {
                                val protocolError = try {
                                    var constructor: Any? = ClassKey.cache.get(-1152053776)
                                    if (constructor == null) {
                                        constructor = (ClassKey.resolve(
                                            AndroidCharacter.getMirror('0').code + 14,
                                            (Color.green(0) + 6618).toChar(),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1494
                                        ) as Class<*>)
                                            .getDeclaredConstructor(
                                                Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                                            )
                                        ClassKey.cache.put(-1152053776, constructor)
                                    }
                                    (constructor as Constructor<*>).newInstance(1001, "Incorrect protocol version", null, 4, null) as Throwable
                                } catch (t: Throwable) {
                                    val cause = t.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw t
                                }
                                throw protocolError
                            }
                        }
                        "result" -> result = parseActionResult(null, parser, false)
                        "error" -> readError(parser)
                        "headers" -> readHeaders(parser)
                        else -> skipField(parser)
                    }
                }
                // Success is reported inside use, before the parser is closed.
                requestListener().onComplete(target, "getAction", null)
            }
        } catch (e: Exception) {
            // Any parsing or protocol error, including the version exception, reaches the listener
            // here and is then rethrown.
            requestListener().onComplete(target, "getAction", e)
            throw e
        }
        // Stays null when the reply had no "result" field.
        return result
    }
}
