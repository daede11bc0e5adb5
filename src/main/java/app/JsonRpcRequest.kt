/*
 * Sends a JSON-RPC call as an HTTP POST and reads the reply envelope, raising errors whose classes
 * and constructors are found by reflection. silentRequest builds a body from the request, method
 * and params and runs the call. Transport failures and non-2xx statuses become thrown errors, and
 * the code then walks the top-level reply object field by field. The "jsonrpc" field is checked
 * against a fixed version string, and every other field goes to the request's own readError,
 * readHeaders or readField. Each reflective lookup is stored in ClassKey.memberCache under a fixed
 * integer key, so later calls with the same key skip the lookup.
 */
package app

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.JsonToken
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Adds JSON-RPC sending to BaseRequest, with the working logic kept in the nested Defaults object
 * as a static helper that takes the request explicitly.
 */
public interface JsonRpcRequest : BaseRequest {
    public object Holder {
    }

    public object Defaults {
        // Posts the request, checks the HTTP status and reads the JSON-RPC reply envelope.
        // Error types are resolved and cached reflectively through ClassKey.
        @JvmStatic
        public fun silentRequest(request: JsonRpcRequest, method: String, params: List<RpcParam>?) {
            val log = request.logger()
            // This cast is unchecked, so a request that is not Loggable fails with
            // ClassCastException before start is logged.
            val source = request as Loggable
            log.start(source, "silentActionPublic")
            // 1001 is the code given to the general wrapper further down unless the reflective
            // getter reassigns it.
            var code = 1001
            val stream: InputStream? = try {
                // params may be null and is handed to the writer unchanged.
                val body = StreamingBody(UnsignedRequestWriter(request, method, params), request.logger())
                val response: HttpResponse = try {
                    val client = request.httpClient()
                    val builder = request.requestBuilder()
                    val httpRequest = builder.method("POST", body).build()
                    RealHttpCall(client, httpRequest, false).execute()
                } catch (e: Exception) {
                    // Any exception from building or executing the call is replaced by an error
                    // with code 1002, the text "Response error" and the original exception as its
                    // cause.
                    val error: Throwable = try {
                        // Slots are filled by index to match the constructor's parameter order
                        // (int, String, Throwable), so the order of the assignments does not
                        // matter.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = e
                        args[1] = "Response error"
                        args[0] = 1002
                        var constructor = ClassKey.memberCache.get(-1348148005)
                        if (constructor == null) {
                            constructor = (ClassKey.loadClass(KeyEvent.normalizeMetaState(0) + 62,
                                    (TextUtils.lastIndexOf("", '0', 0) + 6619).toChar(),
                                    TextUtils.indexOf("", "", 0) + 1494) as Class<*>)
                                    .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                            ClassKey.memberCache.put(-1348148005, constructor)
                        }
                        (constructor as Constructor<*>).newInstance(*args) as Throwable
                    } catch (t: Throwable) {
                        // newInstance wraps anything the constructor throws in
                        // InvocationTargetException, and rethrowing its cause surfaces the
                        // constructor's own exception; lookup failures with no cause are rethrown
                        // as they are.
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw t
                    }
                    // This is thrown inside the outer try, so it still reaches the outer catch
                    // below and its type check.
                    throw error
                }
                val status = response.code
                // Only statuses 200 through 299 count as success: 204 passes, while 199 or 301
                // fail with the response's own code and message.
                if (!(200 <= status && 299 >= status)) {
                    val errorCode = response.code
                    val message = response.message
                    val error: Throwable = try {
                        // Five slots match Kotlin's synthetic default-arguments constructor: mask
                        // 4 sets bit 2, so the third parameter (the Throwable) takes its default
                        // and the null in that slot is ignored, and the last slot is the marker,
                        // passed as null.
                        val args = arrayOfNulls<Any>(5)
                        args[4] = null
                        args[3] = 4
                        args[2] = null
                        args[1] = message
                        args[0] = errorCode
                        var constructor = ClassKey.memberCache.get(-655691486)
                        if (constructor == null) {
                            constructor = (ClassKey.loadClass(View.MeasureSpec.getMode(0) + 45,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 60836).toChar(),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1556) as Class<*>)
                                    .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                            ClassKey.memberCache.put(-655691486, constructor)
                        }
                        (constructor as Constructor<*>).newInstance(*args) as Throwable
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
                // A reply without a body gives a null stream, which is handed on to the parser
                // factory as is.
                if (responseBody == null) null else responseBody.source().inputStream()
            } catch (e: Exception) {
                // This catch receives transport errors, status errors and body-access failures
                // alike, since all of them are thrown inside the try.
                var error: Any = e
                val classKey = 62 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // isInstance also accepts subclasses of the loaded class.
                val isRequestError = (ClassKey.loadClass(classKey,
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 6617).toChar(),
                        1494 - ((Process.getThreadPriority(0) + 20) shr 6)) as Class<*>).isInstance(error)
                // Errors of the request error type pass through unchanged; anything else is wrapped.
                if (!isRequestError) {
                    val requestError: Any? = if (isRequestError) error else null
                    if (requestError != null) {
                        code = try {
                            var getCode = ClassKey.memberCache.get(839014475)
                            if (getCode == null) {
                                getCode = (ClassKey.loadClass(62 - Color.alpha(0),
                                        (TextUtils.lastIndexOf("", '0', 0) + 6619).toChar(),
                                        1494 - KeyEvent.keyCodeFromString("")) as Class<*>)
                                        .getMethod("IconCompatParcelizer")
                                ClassKey.memberCache.put(839014475, getCode)
                            }
                            (getCode as Method).invoke(requestError) as Int
                        } catch (t: Throwable) {
                            val cause = t.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw t
                        }
                    }
                    // The wrapper keeps the original exception as its cause and carries code,
                    // which is 1001 unless the getter above reassigned it.
                    val cause = error as Throwable
                    error = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cause
                        args[1] = "General request error"
                        args[0] = code
                        // This shares its cache key with the "Response error" path, so whichever
                        // path runs first stores the constructor and the other reuses it.
                        var constructor = ClassKey.memberCache.get(-1348148005)
                        if (constructor == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            constructor = (ClassKey.loadClass(62
                                    - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                    (TextUtils.getOffsetAfter("", 0) + 6618).toChar(),
                                    TextUtils.indexOf("", '0', 0, 0) + 1495) as Class<*>)
                                    .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                            ClassKey.memberCache.put(-1348148005, constructor)
                        }
                        (constructor as Constructor<*>).newInstance(*args)
                    } catch (t: Throwable) {
                        val throwableCause = t.cause
                        if (throwableCause != null) {
                            throw throwableCause
                        }
                        throw t
                    }
                }
                // Either the original error or the wrapper leaves here, so parsing only runs with
                // a stream from a 2xx response.
                throw error as Throwable
            }

            val parser = try {
                request.jsonFactory().createParser(stream)
            } catch (e: Exception) {
                // If the factory cannot create a parser, the logger is finished with that
                // exception before it propagates.
                request.logger().finish(source, "silentActionPublic", e)
                throw e
            }
            try {
                // use closes the parser when the block ends, whether it ends normally or by
                // exception.
                parser.use {
                    // The first token is consumed unchecked as the reply object's opening brace,
                    // so each loop step starts on a field name.
                    parser.nextToken()
                    // Each handler must leave the parser on the last token of its value, so that
                    // the next nextToken lands on a field name or the closing brace.
                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                        when (parser.currentName) {
                            "jsonrpc" -> {
                                // nextTextValue moves onto the value and returns it only if it is
                                // a string; a non-string value or a string such as "2.0" fails
                                // with code 1001.
                                if (parser.nextTextValue() != "2.1") {
                                    val error: Throwable = try {
                                        val args = arrayOfNulls<Any>(5)
                                        args[4] = null
                                        // As above, mask 4 leaves the Throwable parameter at its
                                        // default, so this error carries no cause.
                                        args[3] = 4
                                        args[2] = null
                                        args[1] = "Incorrect protocol version"
                                        args[0] = 1001
                                        var constructor = ClassKey.memberCache.get(-1152053776)
                                        if (constructor == null) {
                                            val classKey = 62 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                            val classChar = ((ViewConfiguration.getPressedStateDuration() shr 16) + 6618).toChar()
                                            val scrollFriction = ViewConfiguration.getScrollFriction()
                                            constructor = (ClassKey.loadClass(classKey, classChar,
                                                    1495 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)) as Class<*>)
                                                    .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                                            ClassKey.memberCache.put(-1152053776, constructor)
                                        }
                                        (constructor as Constructor<*>).newInstance(*args) as Throwable
                                    } catch (t: Throwable) {
                                        val cause = t.cause
                                        if (cause != null) {
                                            throw cause
                                        }
                                        throw t
                                    }
                                    throw error
                                }
                            }
                            "error" -> request.readError(parser)
                            "headers" -> request.readHeaders(parser)
                            else -> request.readField(parser)
                        }
                    }
                    // Success is logged only after the whole object has been read, while the
                    // parser is still open.
                    request.logger().finish(source, "silentActionPublic", null)
                }
            } catch (e: Exception) {
                // Errors from the version check, any field handler or closing the parser are
                // logged once here and rethrown unchanged.
                request.logger().finish(source, "silentActionPublic", e)
                throw e
            }
        }
    }
}
