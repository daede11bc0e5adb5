/*
 * Sends the JSON-RPC call "getScreenManagerSigned" as an HTTP POST and reads the JSON reply into a
 * ScreenManagerResult. The RpcApi passed in supplies all collaborators: the call listener, HTTP
 * client, request builder, JSON factory and the field readers. Control runs in a fixed order:
 * listener notifications, request body, execution, status check, then a field-by-field parse of
 * the body stream. The result is returned, or an error is thrown. Error objects come from
 * constructors and methods looked up through ClassKey and kept in ClassKey.cache under fixed
 * integer keys, so each lookup happens once per key.
 */
package app

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

interface RpcApi : RpcApiBase {

    class Holder private constructor() {
        companion object {
            @JvmField
            val INSTANCE = Holder()
        }
    }

    class Calls {
        companion object {
            // Runs the JSON-RPC method "getScreenManagerSigned" and parses its result.
            // Error types are resolved reflectively through ClassKey and cached there by key.
            // Failures while reading the response are reported to the call listener.
            @JvmStatic
            fun getScreenManagerSigned(threshold: RpcApi, s: String, list: List<RpcParam>?): ScreenManagerResult {
                val listener = threshold.callListener()
                // This cast throws ClassCastException unless the RpcApi also implements
                // RpcEndpoint. The endpoint is passed to every listener notification below.
                val endpoint = threshold as RpcEndpoint
                listener.onCallPrepared(endpoint, "getScreenManagerSigned")
                threshold.callListener().onCallStarted(endpoint, "getScreenManagerSigned")
                // The code defaults to 1001 and becomes the code of the "General request error"
                // wrapper built in the catch below, unless a value read from the caught error
                // replaces it first.
                var code = 1001
                val stream: InputStream? = try {
                    // The writer lambda emits
                    // {"jsonrpc":"2.1","method":"getScreenManagerSigned","params":[s, ...list]}.
                    // For example, s = "a" with a one-element list gives params ["a", p1], while a
                    // null list gives just ["a"].
                    val requestBody = JsonRequestBody({ generator: com.fasterxml.jackson.core.JsonGenerator ->
                        generator.writeStartObject()
                        generator.writeStringField("jsonrpc", "2.1")
                        generator.writeStringField("method", "getScreenManagerSigned")
                        generator.writeArrayFieldStart("params")
                        generator.writeString(s)
                        list?.forEach { generator.writeObject(it) }
                        generator.writeEndArray()
                        generator.writeEndObject()
                    }, threshold.callListener())
                    // Any exception from building or executing the request is replaced by a
                    // throwable with code 1002 and message "Response error", with the original
                    // exception kept as the cause.
                    val response: HttpResponse = try {
                        val client = threshold.httpClient()
                        val builder = threshold.requestBuilder()
                        val request = builder.method("POST", requestBody).build()
                        RealHttpCall(client, request, false).execute()
                    } catch (e: Exception) {
                        val responseError = try {
                            // The constructor is looked up once and cached. The same key is used
                            // for the "General request error" constructor further down, so
                            // whichever path runs first fills the cache for both.
                            var ctor: Any? = ClassKey.cache.get(-1348148005)
                            if (ctor == null) {
                                ctor = (ClassKey.loadClass(61 - TextUtils.indexOf("", '0', 0, 0),
                                        (6666 - AndroidCharacter.getMirror('0').code).toChar(),
                                        1542 - AndroidCharacter.getMirror('0').code) as Class<*>)
                                        .getDeclaredConstructor(Integer.TYPE, String::class.java, Throwable::class.java)
                                ClassKey.cache.put(-1348148005, ctor)
                            }
                            (ctor as Constructor<*>).newInstance(1002, "Response error", e) as Throwable
                        } catch (e3: Throwable) {
                            // Reflective calls wrap failures in InvocationTargetException.
                            // Rethrowing the cause surfaces the underlying exception instead of
                            // the wrapper; the wrapper itself is thrown only when it has no cause.
                            throw e3.cause ?: e3
                        }
                        // If the built error is an Exception, throwing it here lands in the catch
                        // below, where it is checked against the loaded error class before being
                        // rethrown.
                        throw responseError
                    }
                    val status = response.code
                    // Only 200 through 299 inclusive count as success: 299 passes, while 199 and
                    // 300 fail with the HTTP code and message.
                    if (status < 200 || status > 299) {
                        val httpError = try {
                            var ctor: Any? = ClassKey.cache.get(-655691486)
                            if (ctor == null) {
                                val classIndex = (ViewConfiguration.getLongPressTimeout() shr 16) + 45
                                val classKey = (KeyEvent.getModifierMetaStateMask().toByte() + 60836).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                ctor = (ClassKey.loadClass(classIndex, classKey,
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1556) as Class<*>)
                                        .getDeclaredConstructor(Integer.TYPE, String::class.java, Throwable::class.java,
                                                Integer.TYPE, DefaultConstructorMarker::class.java)
                                ClassKey.cache.put(-655691486, ctor)
                            }
                            (ctor as Constructor<*>).newInstance(response.code, response.message, null, 4, null) as Throwable
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                        throw httpError
                    }
                    // Yields the body as a stream, or null when the response has no body.
                    response.body?.source()?.inputStream()
                } catch (e: Exception) {
                    // Both request-stage exceptions and the errors thrown above arrive here. A
                    // failure that is already an instance of the loaded class is rethrown
                    // unchanged at the end; any other is wrapped as "General request error" with e
                    // as its cause.
                    var failure: Any = e
                    val isRpcError = (ClassKey.loadClass(Color.argb(0, 0, 0, 0) + 62,
                            (6618 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            1494 - Color.green(0)) as Class<*>).isInstance(failure)
                    if (!isRpcError) {
                        val rpcError: Any? = if (isRpcError) failure else null
                        if (rpcError != null) {
                            code = try {
                                var method: Any? = ClassKey.cache.get(839014475)
                                if (method == null) {
                                    val classIndex = KeyEvent.getDeadChar(0, 0) + 62
                                    val classKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 6619).toChar()
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    method = (ClassKey.loadClass(classIndex, classKey,
                                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1493) as Class<*>)
                                            .getMethod("IconCompatParcelizer")
                                    ClassKey.cache.put(839014475, method)
                                }
                                (method as Method).invoke(rpcError) as Int
                            } catch (e1: Throwable) {
                                throw e1.cause ?: e1
                            }
                        }
                        failure = try {
                            var ctor: Any? = ClassKey.cache.get(-1348148005)
                            if (ctor == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                ctor = (ClassKey.loadClass((if (packedPositionForGroup < 0L) -1
                                        else if (packedPositionForGroup == 0L) 0 else 1) + 62,
                                        (6618 - View.combineMeasuredStates(0, 0)).toChar(),
                                        TextUtils.indexOf("", '0', 0, 0) + 1495) as Class<*>)
                                        .getDeclaredConstructor(Integer.TYPE, String::class.java, Throwable::class.java)
                                ClassKey.cache.put(-1348148005, ctor)
                            }
                            (ctor as Constructor<*>).newInstance(code, "General request error", e) as Any
                        } catch (e2: Throwable) {
                            throw e2.cause ?: e2
                        }
                    }
                    // Errors from the request stage leave the method here, so they never reach the
                    // listener report in the parse-stage catch below.
                    throw failure as Throwable
                }
                // Stays null unless a "result" field is read; a later "result" field overwrites an
                // earlier one.
                var res: ScreenManagerResult? = null
                try {
                    // use closes the parser even when parsing throws. The first nextToken consumes
                    // the opening START_OBJECT. Each pass of the loop must then land on a
                    // top-level field name. Every branch therefore has to leave the parser on the
                    // last token of the value it consumed; otherwise a nested END_OBJECT would end
                    // the loop early.
                    threshold.jsonFactory().createParser(stream).use { jsonParser ->
                        jsonParser.nextToken()
                        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
                            when (jsonParser.currentName) {
                                "jsonrpc" -> {
                                    // nextTextValue returns null for a non-string value, so a
                                    // numeric or missing version string also fails this check.
                                    if (jsonParser.nextTextValue() != "2.1") {
                                        val versionError = try {
                                            var ctor: Any? = ClassKey.cache.get(-1152053776)
                                            if (ctor == null) {
                                                val classIndex = 61 - ExpandableListView.getPackedPositionChild(0L)
                                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                                ctor = (ClassKey.loadClass(classIndex,
                                                        ((if (complexToFraction > 0.0f) 1
                                                        else if (complexToFraction == 0.0f) 0 else -1) + 6618).toChar(),
                                                        1494 - (ViewConfiguration.getScrollBarSize() shr 8)) as Class<*>)
                                                        .getDeclaredConstructor(Integer.TYPE, String::class.java,
                                                                Throwable::class.java, Integer.TYPE, DefaultConstructorMarker::class.java)
                                                ClassKey.cache.put(-1152053776, ctor)
                                            }
                                            (ctor as Constructor<*>).newInstance(1001, "Incorrect protocol version", null, 4, null) as Throwable
                                        } catch (e2: Throwable) {
                                            throw e2.cause ?: e2
                                        }
                                        throw versionError
                                    }
                                    continue
                                }
                                "result" -> {
                                    res = threshold.readScreenManagerResult(null, jsonParser, false)
                                    continue
                                }
                                "error" -> {
                                    // If readError returns normally, parsing continues and res may
                                    // stay null, which then ends in the "Response is NULL" error.
                                    threshold.readError(jsonParser)
                                    continue
                                }
                                "headers" -> {
                                    threshold.readHeaders(jsonParser)
                                    continue
                                }
                                else -> threshold.readUnknownField(jsonParser)
                            }
                        }
                        // Reports a null error once the loop has reached the closing END_OBJECT,
                        // before use closes the parser.
                        threshold.callListener().report(endpoint, "getScreenManagerSigned", null)
                    }
                    // res is a captured var assigned inside the lambda, so Kotlin cannot
                    // smart-cast it; copying it to a local val allows the non-null return.
                    val result = res
                    if (result != null) {
                        return result
                    }
                    // Reached when no "result" field appeared, or when readScreenManagerResult
                    // returned null.
                    val nullError = try {
                        // This key is shared with the protocol-version error constructor above, so
                        // one lookup serves both messages.
                        var ctor: Any? = ClassKey.cache.get(-1152053776)
                        if (ctor == null) {
                            val classIndex = -16777154 - Color.rgb(0, 0, 0)
                            val classKey = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 6618).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            ctor = (ClassKey.loadClass(classIndex, classKey,
                                    1495 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)) as Class<*>)
                                    .getDeclaredConstructor(Integer.TYPE, String::class.java, Throwable::class.java,
                                            Integer.TYPE, DefaultConstructorMarker::class.java)
                            ClassKey.cache.put(-1152053776, ctor)
                        }
                        (ctor as Constructor<*>).newInstance(1001, "Response is NULL", null, 4, null) as Throwable
                    } catch (e2: Throwable) {
                        throw e2.cause ?: e2
                    }
                    throw nullError
                } catch (e: Exception) {
                    // Covers parse errors, the version error and the null-result error: the
                    // listener gets the exception, and the same exception is then rethrown to the
                    // caller.
                    threshold.callListener().report(endpoint, "getScreenManagerSigned", e)
                    throw e
                }
            }
        }
    }
}
