/*
 * Performs a JSON-RPC style activation call over HTTP and turns the reply into an ActivationResult
 * or a thrown error. activateWithOtp posts a JsonRequestBody built from an ActivateWithOtpWriter
 * through requestBuilder and RealHttpCall, checks the HTTP status, then streams the body through a
 * Jackson parser looking for the jsonrpc, result, error and headers fields. Error objects and the
 * key-value reads and writes come by reflection from classes resolved through ClassKey, and each
 * resolved Method or Constructor is cached in ClassKey.cache so the lookup runs once per key. The
 * RpcCallListener hears when a call starts and when parsing finishes or fails. The companion
 * helpers write the request opening and an optional headers object to a JsonGenerator.
 */
package app

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonToken
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds the transport (responseSender), an optional factory for result instances, the request
 * builder used by each call and the listener. It also keeps two separate string maps: one filled
 * from responses and one filled by callers.
 */
open class JsonRpcClient(var responseSender: HttpClient, var transportRef: ResultFactory?, var requestBuilder: HttpRequest.Builder, var handler: RpcCallListener): ActivationService {

    /**
     * One factory shared by every call; each activateWithOtp call creates its own parser from it.
     */
    val jsonFactory: JsonFactory = JsonFactory()

    /**
     * Formats timestamps to minute precision with a literal Z suffix; the timezone is set to UTC
     * so that the Z matches the real offset.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Filled by the headers field of a response and exposed through responseHeaders; the same map
     * instance is returned every time, so entries persist across calls.
     */
    private val headersMap = mutableMapOf<String, String>()
    /**
     * Headers stored by addRequestHeader; a later call with the same key overwrites the earlier
     * value.
     */
    val requestHeaders = mutableMapOf<String, String>()

    /**
     * Delegates to a static method named write that takes (KeyValueStore, String), passing this
     * client as the store and returning that method's result.
     */
    override fun readValue(key: String): String {
        try {
            // The target method is resolved through ClassKey and cached under a fixed key
            var method = ClassKey.cache.get(2091750812)
            // Only the first call resolves the class and method; later calls reuse the cached
            // Method.
            if (method == null) {
                val friction = ViewConfiguration.getScrollFriction()
                method = (ClassKey.loadClass(70 - AndroidCharacter.getMirror('0').code, TextUtils.indexOf("", "", 0).toChar(),
                    1473 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)) as Class<*>)
                    .getMethod("write", KeyValueStore::class.java, String::class.java)
                ClassKey.cache.put(2091750812, method)
            }
            // The receiver is null because the target is static; a result that is not a String
            // raises ClassCastException.
            return (method as Method).invoke(null, this, key) as String
        } catch (t: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause surfaces the original exception; a throwable with no cause is
            // rethrown as it is.
            throw t.cause ?: t
        }
    }

    /**
     * Delegates to a static method taking (KeyValueStore, String, String) with this client, the
     * key and the value; it is resolved once and then taken from the cache.
     */
    override fun writeValue(key: String, value: String) {
        try {
            var method = ClassKey.cache.get(-2017768586)
            if (method == null) {
                method = (ClassKey.loadClass((android.os.Process.myPid() shr 22) + 22, View.getDefaultSize(0, 0).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 1473) as Class<*>)
                    .getMethod("RemoteActionCompatParcelizer", KeyValueStore::class.java, String::class.java, String::class.java)
                ClassKey.cache.put(-2017768586, method)
            }
            (method as Method).invoke(null, this, key, value)
        } catch (t: Throwable) {
            // Unwraps the reflective wrapper so callers see the target's own exception.
            throw t.cause ?: t
        }
    }

    override fun responseHeaders(): MutableMap<String, String> {
        return headersMap
    }

    override fun addRequestHeader(key: String, value: String) {
        requestHeaders[key] = value
    }

    /**
     * Sends the activation request, then parses the reply; it returns the ActivationResult or
     * throws one of the reflectively built error objects.
     */
    final override fun activateWithOtp(activationCode: String, purpose: String, deviceId: String?): ActivationResult {
        // Notified before the request is built, so the listener sees the start even if building or
        // sending fails.
        handler.onCallStarted(this, "activateWithOTP")
        val stream: InputStream? = try {
            // The writer captures the arguments; the body is produced by JsonRequestBody with the
            // listener attached.
            val data: HttpRequestBody = JsonRequestBody(ActivateWithOtpWriter(this@JsonRpcClient, activationCode, purpose, deviceId), handler)
            val response: HttpResponse = try {
                // Always a POST; every other request setting comes from the current state of
                // requestBuilder.
                val request = requestBuilder.method("POST", data).build()
                val call: HttpCall = RealHttpCall(responseSender, request, false)
                call.execute()
            } catch (ex: Exception) {
                // A transport failure becomes an error built by reflection with code 1002, the
                // message Response error and the original exception as cause.
                val error = try {
                    var constructor = ClassKey.cache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.loadClass(Color.argb(0, 0, 0, 0) + 62, (6618 - Color.green(0)).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 1494) as Class<*>)
                            .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                        ClassKey.cache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(1002, "Response error", ex) as Throwable
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                throw error
            }
            // Any status outside 200..299, for example 404 or 500, becomes an error that carries
            // that status code and the response message; 204 passes.
            if (response.code !in 200..299) {
                val code = response.code
                val message = response.message
                val error = try {
                    var constructor = ClassKey.cache.get(-655691486)
                    if (constructor == null) {
                        constructor = (ClassKey.loadClass(45 - Color.red(0), (View.resolveSize(0, 0) + 60835).toChar(),
                            1556 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>)
                            .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                        ClassKey.cache.put(-655691486, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(code, message, null, 4, null) as Throwable
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                throw error
            }
            // A missing body gives a null stream, which is handed on to the parser as it is.
            response.body?.source()?.inputStream()
        } catch (ex: Exception) {
            // Any failure that is not already a service error is wrapped as a general request error
            var code = 1001
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // Tests whether the caught exception is an instance of the class resolved through
            // ClassKey; such exceptions bypass the wrapping below.
            val isServiceError = (ClassKey.loadClass((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 62,
                (TextUtils.getTrimmedLength("") + 6618).toChar(), 1494 - View.resolveSize(0, 0)) as Class<*>).isInstance(ex)
            if (!isServiceError) {
                val serviceError: Any? = if (isServiceError) ex else null
                if (serviceError != null) {
                    try {
                        var method = ClassKey.cache.get(839014475)
                        if (method == null) {
                            method = (ClassKey.loadClass((ViewConfiguration.getPressedStateDuration() shr 16) + 62,
                                (6618 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1494) as Class<*>)
                                .getMethod("IconCompatParcelizer")
                            ClassKey.cache.put(839014475, method)
                        }
                        code = (method as Method).invoke(serviceError) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                // The wrapper uses the three-argument constructor cached under the same key as the
                // transport error, with the current code, General request error and the caught
                // exception as cause.
                val wrapped = try {
                    var constructor = ClassKey.cache.get(-1348148005)
                    if (constructor == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val minVolume1 = AudioTrack.getMinVolume()
                        constructor = (ClassKey.loadClass(62 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            ((if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1) + 6618).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1494) as Class<*>)
                            .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java)
                        ClassKey.cache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(code, "General request error", ex)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                throw wrapped as Throwable
            }
            // Reached only when the exception already belongs to the resolved class, so it
            // propagates unchanged.
            throw ex
        }
        try {
            var result: ActivationResult? = null
            // use closes the parser once parsing ends, normally or by an exception; under
            // Jackson's default auto-close setting that also closes the response stream.
            jsonFactory.createParser(stream).use { parser ->
                parser.nextToken()
                // The first token, read just before, is taken as the opening of the top-level
                // object; the loop then walks its fields until the matching END_OBJECT.
                while (parser.nextToken() != JsonToken.END_OBJECT) {
                    val key = parser.currentName
                    // Parse according to the name of the field
                    if (key != null) {
                        when (key) {
                            "jsonrpc" -> {
                                // Only version 2.1 is accepted
                                if (parser.nextTextValue() != "2.1") {
                                    // A missing or different version, for example 2.0, throws with
                                    // code 1001 before any later field is read.
                                    val error = try {
                                        var constructor = ClassKey.cache.get(-1152053776)
                                        if (constructor == null) {
                                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                            constructor = (ClassKey.loadClass(62 - TextUtils.indexOf("", "", 0, 0),
                                                (6617 - packedPosition.compareTo(0L)).toChar(),
                                                1493 - android.os.Process.getGidForName("")) as Class<*>)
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
                                // continue bypasses the generic value-skip at the bottom, since
                                // the version value has already been consumed.
                                continue
                            }

                            "result" -> {
                                // Moves onto the START_OBJECT of the result value.
                                parser.nextToken()
                                // See what kind of object it is
                                val dataType = parser.nextFieldName()
                                // The discriminator must be the first field inside result; if
                                // another field comes first, or the object is empty, the call
                                // fails with code 1001.
                                if (dataType != "data#type") {
                                    val error = try {
                                        var constructor = ClassKey.cache.get(-1152053776)
                                        if (constructor == null) {
                                            val complexValue = TypedValue.complexToFloat(0)
                                            constructor = (ClassKey.loadClass((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 62,
                                                (KeyEvent.normalizeMetaState(0) + 6618).toChar(),
                                                1494 - TextUtils.getCapsMode("", 0, 0)) as Class<*>)
                                                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                                            ClassKey.cache.put(-1152053776, constructor)
                                        }
                                        (constructor as Constructor<*>).newInstance(1001, "Data type missing", null, 4, null) as Throwable
                                    } catch (t: Throwable) {
                                        throw t.cause ?: t
                                    }
                                    throw error
                                } else {
                                    // Consumes the data#type value without checking it.
                                    parser.nextTextValue()
                                    // The result instance comes from the factory, or a new one is created
                                    result = transportRef?.create(ActivationResult::class)
                                        ?: ActivationResult()
                                    // Walks the remaining fields of result: downloadId is read as
                                    // text, and any other field has its value skipped, including
                                    // nested arrays or objects.
                                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                                        if (parser.currentName == "downloadId") {
                                            parser.nextToken()
                                            result!!.downloadId = parser.text
                                        } else {
                                            val tk = parser.nextToken()
                                            if (tk == JsonToken.START_ARRAY || tk == JsonToken.START_OBJECT) {
                                                parser.skipChildren()
                                            }
                                        }
                                    }
                                    // A result without downloadId is rejected even though the
                                    // instance was already created.
                                    if (result?.downloadId == null) throw RuntimeException("Required response field downloadId of type ActivationResult is missing")
                                }
                                continue
                            }

                            "error" -> {
                                // Deserialize to error class and throw
                                parser.nextToken()
                                // Fields that are absent stay null; a code that is not an integer
                                // token is ignored.
                                var errorCode: Int? = null
                                var errorMsg: String? = null
                                while (parser.nextToken() != JsonToken.END_OBJECT) {
                                    val name = parser.currentName
                                    if (name == "code") {
                                        parser.nextToken()
                                        if (parser.currentToken == JsonToken.VALUE_NUMBER_INT) errorCode = parser.intValue
                                    } else if (name == "message") {
                                        errorMsg = parser.nextTextValue()
                                    }
                                }
                                // Always throws. The code falls back to 1000 when absent, so an
                                // error object holding only "message":"x" yields code 1000 with
                                // message x.
                                val error = try {
                                    var constructor = ClassKey.cache.get(-1152053776)
                                    if (constructor == null) {
                                        constructor = (ClassKey.loadClass(62 - ExpandableListView.getPackedPositionType(0L),
                                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6618).toChar(),
                                            1495 - SystemClock.elapsedRealtimeNanos().compareTo(0L)) as Class<*>)
                                            .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                                        ClassKey.cache.put(-1152053776, constructor)
                                    }
                                    (constructor as Constructor<*>).newInstance(errorCode ?: 1000, errorMsg, null, 4, null) as Throwable
                                } catch (t: Throwable) {
                                    throw t.cause ?: t
                                }
                                throw error
                            }

                            "headers" -> {
                                // Stores entries into the map returned by responseHeaders, keyed
                                // by the parser's current name, until the headers object closes.
                                while (parser.nextToken() != JsonToken.END_OBJECT) {
                                    responseHeaders()[parser.currentName] = parser.text
                                }
                                // continue bypasses the generic skip because the headers object
                                // has already been walked.
                                continue
                            }
                        }
                    }
                    // Skip the value of an unknown field, including nested arrays and objects
                    val t = parser.nextToken()
                    // Nested containers are skipped whole, so their inner END_OBJECT cannot end
                    // the top-level loop early.
                    if (t == JsonToken.START_ARRAY || t == JsonToken.START_OBJECT) {
                        parser.skipChildren()
                    }
                }
                // Reports success once the whole top-level object has been read, before the method
                // checks whether a result was found.
                handler.onCallFinished(this@JsonRpcClient, "activateWithOTP", null)
            }
            // Returns the parsed result; if no result field appeared, control reaches a Response
            // is NULL error with code 1001.
            result?.let { return it }
            val error = try {
                var constructor = ClassKey.cache.get(-1152053776)
                if (constructor == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    constructor = (ClassKey.loadClass((ViewConfiguration.getLongPressTimeout() shr 16) + 62,
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 6618).toChar(),
                        1494 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)) as Class<*>)
                        .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    ClassKey.cache.put(-1152053776, constructor)
                }
                (constructor as Constructor<*>).newInstance(1001, "Response is NULL", null, 4, null) as Throwable
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            throw error
        } catch (ex: Exception) {
            // Errors from parsing, including those thrown above, reach the listener with the
            // exception and are then rethrown unchanged; failures in the request phase lie outside
            // this try and are not reported here.
            handler.onCallFinished(this, "activateWithOTP", ex)
            throw ex
        }
    }

    companion object {
        // Opens the request object and writes the protocol version
        @JvmStatic
        fun writeRequestStart(methodName: String, generator: JsonGenerator) {
            // methodName is not written; only the opening brace and the version field are, and the
            // object is left open for the caller to add fields and close.
            generator.writeStartObject()
            generator.writeStringField("jsonrpc", "2.1")
        }

        @JvmStatic
        fun writeHeaders(headers: MutableMap<String, String>, generator: JsonGenerator) {
            // An empty map writes nothing, so no empty headers object appears in the request.
            if (headers.isNotEmpty()) {
                generator.writeStartObject("headers")
                for ((key, value) in headers) {
                    // Each value is written as a string field, in the map's iteration order.
                    generator.writeStringField(key, value)
                }
                generator.writeEndObject()
            }
        }
    }
}
