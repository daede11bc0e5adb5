/*
 * Sends JSON-RPC actions as POST requests and reads the JSON reply, with two methods that differ
 * mainly in the body writer they use. Each method first calls callStarted on the call listener,
 * builds a streaming request body, runs it synchronously and turns transport failures and non-2xx
 * statuses into the service's error type. It then walks the top-level fields of the reply. It
 * checks the protocol version, hands error, headers and other fields to readError, readHeaders and
 * readField, and reports the parsing outcome through callFinished. Error classes are looked up by
 * reflection and their constructors and methods are kept in ClassKey.reflectionCache under fixed
 * integer keys, so every call site using a key gets the same cached object.
 */
package app

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.JsonToken
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

interface JsonRpcService : BaseService {

    companion object

    /**
     * Performs an action whose reply carries no result value for the caller. It returns normally
     * only when the reply parses to its closing brace without a version mismatch or an exception
     * from readError, readHeaders or readField. The service is cast to CallOwner, so an
     * implementation that is not also a CallOwner fails here with a ClassCastException before
     * anything is sent.
     */
    fun silentAction(method: String, params: List<RpcParameter>?) {
        val listener = callListener()
        val owner = this as CallOwner
        listener.callStarted(owner, "silentAction")
        // Unlike silentActionProtected, this method also signals requestStarted right after
        // callStarted.
        callListener().requestStarted(owner, "silentAction")
        // Starts as 1001 and is passed as the code of the general request error built in the outer
        // catch.
        var errorCode = 1001
        val stream: InputStream? = try {
            // The body writer gets the service, method name and parameters, and the listener is
            // passed on so the body can report to it while it is written.
            val requestBody = JsonRequestBody(SilentActionBodyWriter(this, method, params), callListener())
            val response = try {
                val client = httpClient()
                val builder = requestBuilder()
                val request = builder.method("POST", requestBody).build()
                // Runs the request on the calling thread, so this method blocks and must not run
                // where network access on the current thread is disallowed.
                RealHttpCall(client, request, false).execute()
            } catch (e: Exception) {
                // Any failure while building or executing the call becomes an error with code 1002
                // and message "Response error", with the original exception as its cause.
                val error = try {
                    // Arguments are in constructor order: code, message, cause.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = e
                    args[1] = "Response error"
                    args[0] = 1002
                    // The error constructor is resolved once and cached.
                    var constructor: Any? = ClassKey.reflectionCache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.decodeClass((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 62,
                                (6618 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                1494 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>)
                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                        ClassKey.reflectionCache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(*args) as Throwable
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
                // Thrown inside the outer try, so it also passes through the outer catch, which
                // checks its type before deciding whether to wrap it again.
                throw error
            }
            val code = response.code
            // The range is inclusive: 200 and 299 pass, while 199, 301 or 404 produce a status
            // error carrying the HTTP code and reason message.
            if (code !in 200..299) {
                val statusCode = response.code
                val message = response.message
                val error = try {
                    // This constructor takes Kotlin's default-argument shape, with a bit mask and
                    // a marker after the real parameters. The mask 4 sets bit 2, so the third
                    // parameter, the cause, takes its default and the null in that slot is
                    // ignored.
                    val args = arrayOfNulls<Any>(5)
                    args[4] = null
                    args[3] = 4
                    args[2] = null
                    args[1] = message
                    args[0] = statusCode
                    var constructor: Any? = ClassKey.reflectionCache.get(-655691486)
                    if (constructor == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        constructor = (ClassKey.decodeClass(45
                                - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 60835).toChar(),
                                TextUtils.indexOf("", "", 0) + 1556) as Class<*>)
                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                        ClassKey.reflectionCache.put(-655691486, constructor)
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
            val body = response.body
            // An empty response body yields a null stream, which is then handed to the JSON parser
            // as is.
            if (body == null) null else body.source().inputStream()
        } catch (e: Exception) {
            // Any exception from the request phase lands here, including the errors thrown above
            // for transport failures and bad statuses.
            var error: Any = e
            val classArg = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 62
            val charArg = (View.MeasureSpec.makeMeasureSpec(0, 0) + 6618).toChar()
            val length = PointF.length(0.0f, 0.0f)
            // Errors of the service's own error type are passed on unchanged.
            val instance = (ClassKey.decodeClass(classArg, charArg,
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1494) as Class<*>).isInstance(error)
            // Only exceptions of another type are wrapped; for example an unexpected runtime
            // exception becomes a "General request error" whose cause is that exception.
            if (!instance) {
                val matched: Any? = if (instance) error else null
                if (matched != null) {
                    errorCode = try {
                        var method: Any? = ClassKey.reflectionCache.get(839014475)
                        if (method == null) {
                            method = (ClassKey.decodeClass((ViewConfiguration.getJumpTapTimeout() shr 16) + 62,
                                    (6666 - AndroidCharacter.getMirror('0').code).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 1494) as Class<*>)
                                    .getMethod("IconCompatParcelizer")
                            ClassKey.reflectionCache.put(839014475, method)
                        }
                        (method as Method).invoke(matched) as Int
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw t
                    }
                }
                val original = error as Throwable
                error = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = original
                    args[1] = "General request error"
                    args[0] = errorCode
                    var constructor: Any? = ClassKey.reflectionCache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.decodeClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 62,
                                (6618 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                TextUtils.indexOf("", "") + 1494) as Class<*>)
                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                        ClassKey.reflectionCache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(*args)
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
            }
            // Every path through this catch throws, so the parsing step below runs only after a
            // successful 2xx response. Request-phase failures leave the method before the try that
            // calls callFinished.
            throw error as Throwable
        }
        try {
            // The parser is closed by use when the block exits, whether parsing finishes or
            // throws.
            jsonFactory().createParser(stream).use { parser ->
                parser.nextToken()
                // The first nextToken steps onto the opening object, and each later call lands on
                // a field name until the matching end of the object is reached.
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    when (parser.currentName) {
                        "jsonrpc" -> {
                            // nextTextValue moves to the field's value and returns it as text; any
                            // value other than "2.1", including a number or null, counts as a
                            // mismatch.
                            if (parser.nextTextValue() == "2.1") {
                                continue
                            }
                            // A version mismatch raises the service error with code 1001 and
                            // message "Incorrect protocol version". The mask again lets the cause
                            // take its default.
                            val error = try {
                                val args = arrayOfNulls<Any>(5)
                                args[4] = null
                                args[3] = 4
                                args[2] = null
                                args[1] = "Incorrect protocol version"
                                args[0] = 1001
                                var constructor: Any? = ClassKey.reflectionCache.get(-1152053776)
                                if (constructor == null) {
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val classArg = 63 - (if (globalActionKeyTimeout < 0L) -1
                                            else if (globalActionKeyTimeout == 0L) 0 else 1)
                                    val charArg = (6618 - TextUtils.getTrimmedLength("")).toChar()
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    constructor = (ClassKey.decodeClass(classArg, charArg,
                                            1495 - (if (currentThreadTimeMillis < -1L) -1
                                                    else if (currentThreadTimeMillis == -1L) 0 else 1)) as Class<*>)
                                            .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                                                    Throwable::class.java, Int::class.javaPrimitiveType,
                                                    DefaultConstructorMarker::class.java)
                                    ClassKey.reflectionCache.put(-1152053776, constructor)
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
                        "error" -> {
                            // The error and headers fields go to their own readers, and continue
                            // skips the generic readField call for them.
                            readError(parser)
                            continue
                        }
                        "headers" -> {
                            readHeaders(parser)
                            continue
                        }
                    }
                    // Reached only for field names other than jsonrpc, error and headers, since
                    // each matched branch either continues or throws.
                    readField(parser)
                }
                // Success is reported from inside the use block, so it comes before the parser is
                // closed.
                callListener().callFinished(this as CallOwner, "silentAction", null)
            }
        } catch (e: Exception) {
            // Failures during parsing, including the version error and anything thrown by the
            // readers, are reported to the listener and then rethrown unchanged.
            callListener().callFinished(owner, "silentAction", e)
            throw e
        }
    }

    /**
     * Follows the same request, error mapping and reply parsing steps as silentAction, but builds
     * its body with ProtectedActionBodyWriter and does not call requestStarted. The service must
     * also be a CallOwner, as the cast shows.
     */
    fun silentActionProtected(method: String, params: List<RpcParameter>?) {
        val listener = callListener()
        val owner = this as CallOwner
        listener.callStarted(owner, "silentActionProtected")
        var errorCode = 1001
        val stream: InputStream? = try {
            // Here the protected body writer serializes the method and parameters; the listener is
            // still passed to the request body.
            val requestBody = JsonRequestBody(ProtectedActionBodyWriter(this, method, params), callListener())
            val response = try {
                val client = httpClient()
                val builder = requestBuilder()
                val request = builder.method("POST", requestBody).build()
                RealHttpCall(client, request, false).execute()
            } catch (e: Exception) {
                // Transport failures are wrapped as code 1002 "Response error", the same as in
                // silentAction, and share its cached constructor key.
                val error = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = e
                    args[1] = "Response error"
                    args[0] = 1002
                    // The error constructor is resolved once and cached.
                    var constructor: Any? = ClassKey.reflectionCache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.decodeClass(61 - ExpandableListView.getPackedPositionChild(0L),
                                (Color.argb(0, 0, 0, 0) + 6618).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 1495) as Class<*>)
                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                        ClassKey.reflectionCache.put(-1348148005, constructor)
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
            val code = response.code
            // Statuses outside 200 to 299 become a status error with the response code and
            // message, which the outer catch then checks again.
            if (code !in 200..299) {
                val statusCode = response.code
                val message = response.message
                val error = try {
                    val args = arrayOfNulls<Any>(5)
                    args[4] = null
                    // Mask 4 marks the cause parameter as defaulted, matching the status error
                    // built in silentAction.
                    args[3] = 4
                    args[2] = null
                    args[1] = message
                    args[0] = statusCode
                    var constructor: Any? = ClassKey.reflectionCache.get(-655691486)
                    if (constructor == null) {
                        constructor = (ClassKey.decodeClass(Color.blue(0) + 45,
                                (KeyEvent.keyCodeFromString("") + 60835).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 1556) as Class<*>)
                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                        ClassKey.reflectionCache.put(-655691486, constructor)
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
            val body = response.body
            // A missing body gives a null stream, which goes to the parser unchanged.
            if (body == null) null else body.source().inputStream()
        } catch (e: Exception) {
            var error: Any = e
            // Errors of the service's own error type are passed on unchanged.
            val instance = (ClassKey.decodeClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 62,
                    (6618 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                    1493 - android.os.Process.getGidForName("")) as Class<*>).isInstance(error)
            // Exceptions already of the service error type skip this block and are rethrown as
            // they are; others are wrapped with errorCode and the original as cause.
            if (!instance) {
                val matched: Any? = if (instance) error else null
                if (matched != null) {
                    errorCode = try {
                        var method: Any? = ClassKey.reflectionCache.get(839014475)
                        if (method == null) {
                            val classArg = KeyEvent.keyCodeFromString("") + 62
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (ClassKey.decodeClass(classArg,
                                    ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                            + 6618).toChar(), 1493 - TextUtils.lastIndexOf("", '0')) as Class<*>)
                                    .getMethod("IconCompatParcelizer")
                            ClassKey.reflectionCache.put(839014475, method)
                        }
                        (method as Method).invoke(matched) as Int
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw t
                    }
                }
                val original = error as Throwable
                // The wrapped error reuses the constructor cached under the same key as the
                // "Response error" path, so whichever call site runs first resolves it for both
                // methods.
                error = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = original
                    args[1] = "General request error"
                    args[0] = errorCode
                    var constructor: Any? = ClassKey.reflectionCache.get(-1348148005)
                    if (constructor == null) {
                        val classArg = ExpandableListView.getPackedPositionGroup(0L) + 62
                        val charArg = (6618 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        constructor = (ClassKey.decodeClass(classArg, charArg,
                                1494 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)) as Class<*>)
                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                        ClassKey.reflectionCache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(*args)
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw t
                }
            }
            // Every branch of this catch throws, so parsing starts only after a 2xx response has
            // been received.
            throw error as Throwable
        }
        try {
            // The reply is walked field by field on the top-level object, and use closes the
            // parser on every exit.
            jsonFactory().createParser(stream).use { parser ->
                parser.nextToken()
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    when (parser.currentName) {
                        "jsonrpc" -> {
                            // Only the exact text "2.1" is accepted as the protocol version;
                            // anything else raises code 1001.
                            if (parser.nextTextValue() == "2.1") {
                                continue
                            }
                            val error = try {
                                val args = arrayOfNulls<Any>(5)
                                args[4] = null
                                args[3] = 4
                                args[2] = null
                                args[1] = "Incorrect protocol version"
                                args[0] = 1001
                                var constructor: Any? = ClassKey.reflectionCache.get(-1152053776)
                                if (constructor == null) {
                                    constructor = (ClassKey.decodeClass(Color.green(0) + 62,
                                            (6618 - KeyEvent.keyCodeFromString("")).toChar(),
                                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1494) as Class<*>)
                                            .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                                                    Throwable::class.java, Int::class.javaPrimitiveType,
                                                    DefaultConstructorMarker::class.java)
                                    ClassKey.reflectionCache.put(-1152053776, constructor)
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
                        "error" -> {
                            readError(parser)
                            continue
                        }
                        "headers" -> {
                            readHeaders(parser)
                            continue
                        }
                    }
                    // Fields other than the three handled names are passed to readField.
                    readField(parser)
                }
                // Called only when the loop reaches the end of the object without an exception.
                callListener().callFinished(this as CallOwner, "silentActionProtected", null)
            }
        } catch (e: Exception) {
            // Parsing-phase failures are reported with the exception and then rethrown to the
            // caller.
            callListener().callFinished(owner, "silentActionProtected", e)
            throw e
        }
    }
}
