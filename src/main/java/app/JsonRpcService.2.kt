/*
 * Performs one remote "getListElements" call as an HTTP POST and reads the reply with a Jackson
 * streaming parser; parseKeyValue reads a single key/value object from such a parser. The call
 * first tells the listener from callListener() that it has started and is being prepared, then
 * sends a body built by writeListElementsRequest. Failures in the transport, non-2xx statuses and
 * bad replies become error objects whose classes come from ClassKey.loadClass, with their
 * reflected constructors or methods kept in ClassKey.cache under fixed integer keys. Each reply
 * field is handed to a matching parser, and a call yields a value only if a "result" field was
 * read.
 */
package app

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * getListElements casts this to TrackedService, so any implementor that is not also a
 * TrackedService fails with a ClassCastException before any request is made.
 */
interface JsonRpcService : ServiceApi {

    companion object

    fun getListElements(
        name: String, offset: Int, limit: Int, properties: List<KeyValue>?
    ): ListElements {
        val listener = callListener()
        val service = this as TrackedService
        // onStart and then onPrepare are both called before the body is built or the request is
        // sent.
        listener.onStart(service, "getListElements")
        callListener().onPrepare(service, "getListElements")
        val stream: InputStream?
        try {
            // The lambda forwards every call argument to writeListElementsRequest unchanged,
            // including a null properties list.
            val requestBody = JsonRequestBody({ writeListElementsRequest(it, name, offset, limit, properties) }, callListener())
            val response = try {
                val client = httpClient()
                val request = requestBuilder().method("POST", requestBody).build()
                // execute() runs the call on the current thread, so getListElements blocks until
                // the response arrives or the call throws.
                RealHttpCall(client, request, false).execute()
            } catch (e: Exception) {
                // Error classes are resolved through ClassKey; their constructors are cached by key.
                val error = try {
                    // The same cache key is used again further down for "General request error",
                    // so both paths share one cached constructor.
                    var constructor = ClassKey.cache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.loadClass(
                            62 - View.resolveSizeAndState(0, 0, 0),
                            (6618 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            1493 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java
                        )
                        ClassKey.cache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(1002, "Response error", e) as Throwable
                } catch (t: Throwable) {
                    // Reflection wraps an exception thrown inside a constructor in
                    // InvocationTargetException, so rethrowing its cause surfaces the real error;
                    // t itself is thrown when it has no cause, as for a failed class lookup.
                    throw t.cause ?: t
                }
                throw error
            }
            // Any status outside 200..299, for example 302 or 404, is an error, and the HTTP
            // status code and message are passed on as the error's code and text.
            if (response.code !in 200..299) {
                // This constructor is Kotlin's synthetic one for default arguments: in the mask 4,
                // which is 1 shl 2, bit 2 marks the third parameter, the Throwable, as defaulted,
                // so the null passed for it is replaced by its default.
                val error = try {
                    var constructor = ClassKey.cache.get(-655691486)
                    if (constructor == null) {
                        constructor = (ClassKey.loadClass(
                            Drawable.resolveOpacity(0, 0) + 45,
                            (View.MeasureSpec.getMode(0) + 60835).toChar(),
                            View.MeasureSpec.getMode(0) + 1556
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                        )
                        ClassKey.cache.put(-655691486, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(response.code, response.message, null, 4, null) as Throwable
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                throw error
            }
            // stream stays null when the response has no body; it is still handed to the parser
            // below.
            stream = response.body?.source()?.inputStream()
        } catch (e: Exception) {
            // This catch also receives the errors thrown above for transport and status failures;
            // an exception of the class loaded here is rethrown unchanged, and any other one is
            // wrapped.
            val isRpcError = (ClassKey.loadClass(
                61 - TextUtils.lastIndexOf("", '0', 0, 0),
                (TextUtils.getOffsetBefore("", 0) + 6618).toChar(),
                TextUtils.lastIndexOf("", '0') + 1495
            ) as Class<*>).isInstance(e)
            val error: Throwable
            if (!isRpcError) {
                val rpcError = if (isRpcError) e else null
                val code = if (rpcError == null) {
                    1001
                } else {
                    try {
                        var method = ClassKey.cache.get(839014475)
                        if (method == null) {
                            method = (ClassKey.loadClass(
                                62 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6618).toChar(),
                                TextUtils.indexOf("", '0', 0) + 1495
                            ) as Class<*>).getMethod("IconCompatParcelizer")
                            ClassKey.cache.put(839014475, method)
                        }
                        (method as Method).invoke(rpcError) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                // The wrapped error keeps the original exception as its cause under the text
                // "General request error".
                error = try {
                    var constructor = ClassKey.cache.get(-1348148005)
                    if (constructor == null) {
                        constructor = (ClassKey.loadClass(
                            63 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                            (SystemClock.elapsedRealtime().compareTo(0L) + 6617).toChar(),
                            1494 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java
                        )
                        ClassKey.cache.put(-1348148005, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(code, "General request error", e) as Throwable
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            } else {
                error = e
            }
            // onFinish is not called for failures in this phase, because the catch that reports
            // them covers only the parsing block below.
            throw error
        }
        try {
            var result: ListElements? = null
            // use closes the parser even when a field handler throws. The first nextToken consumes
            // the opening brace, and the loop then stops at the matching END_OBJECT.
            jsonFactory().createParser(stream).use { parser ->
                parser.nextToken()
                while (parser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
                    // Each branch must consume its field's value so that the next nextToken lands
                    // on a field name. "jsonrpc" must be exactly "2.1", so "2.0" throws code 1001.
                    // Unknown fields are skipped.
                    when (parser.currentName) {
                        "jsonrpc" -> if (parser.nextTextValue() != "2.1") {
                            val error = try {
                                var constructor = ClassKey.cache.get(-1152053776)
                                if (constructor == null) {
                                    constructor = (ClassKey.loadClass(
                                        62 - (android.os.Process.myTid() shr 22),
                                        (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 6617).toChar(),
                                        1494 - KeyEvent.getDeadChar(0, 0)
                                    ) as Class<*>).getDeclaredConstructor(
                                        Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                                    )
                                    ClassKey.cache.put(-1152053776, constructor)
                                }
                                (constructor as Constructor<*>).newInstance(1001, "Incorrect protocol version", null, 4, null) as Throwable
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            throw error
                        }
                        "result" -> result = parseListElements(null, parser, false)
                        "error" -> parseError(parser)
                        "headers" -> parseHeaders(parser)
                        else -> skipField(parser)
                    }
                }
                // This runs once the whole object has been read, before result is checked. When no
                // result was read, the throw below is also caught further down, which calls
                // onFinish again with that error.
                callListener().onFinish(service, "getListElements", null)
            }
            // The return inside let leaves getListElements itself with the parsed result.
            result?.let { return it }
            // A reply with no "result" field, for example one that carries only "error", ends here
            // with code 1001.
            val error = try {
                var constructor = ClassKey.cache.get(-1152053776)
                if (constructor == null) {
                    constructor = (ClassKey.loadClass(
                        62 - TextUtils.indexOf("", "", 0, 0),
                        (SystemClock.elapsedRealtime().compareTo(0L) + 6617).toChar(),
                        1494 - Gravity.getAbsoluteGravity(0, 0)
                    ) as Class<*>).getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                    )
                    ClassKey.cache.put(-1152053776, constructor)
                }
                (constructor as Constructor<*>).newInstance(1001, "Response is NULL", null, 4, null) as Throwable
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            throw error
        } catch (e: Exception) {
            callListener().onFinish(service, "getListElements", e)
            throw e
        }
    }

    /**
     * A non-null type means the caller has already read the type tag. A null type means the tag
     * must be read here, and objectStarted tells whether the opening brace was already consumed.
     */
    fun parseKeyValue(
        type: String?, parser: com.fasterxml.jackson.core.JsonParser, objectStarted: Boolean
    ): KeyValue {
        if (type == null) {
            if (!objectStarted) {
                parser.nextToken()
            }
            // The tag must be the first field: an object that starts with "key" fails with "Data
            // type missing".
            if (parser.nextFieldName() != "data#type") {
                val error = try {
                    var constructor = ClassKey.cache.get(-1152053776)
                    if (constructor == null) {
                        constructor = (ClassKey.loadClass(
                            62 - View.MeasureSpec.getSize(0),
                            (6619 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                            1494 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                        )
                        ClassKey.cache.put(-1152053776, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(1001, "Data type missing", null, 4, null) as Throwable
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                throw error
            }
            // The tag's value is read and dropped, which leaves the parser ready for the remaining
            // fields.
            parser.nextTextValue()
        }
        // A plain KeyValue is built when there is no object factory or when its create returns
        // null.
        val keyValue = objectFactory()?.create(KeyValue::class) as KeyValue? ?: KeyValue()
        while (parser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            when (parser.currentName) {
                "key" -> {
                    // nextToken moves from the field name to its value, and parser.text returns
                    // that value as text, so a numeric value 5 is stored as "5".
                    parser.nextToken()
                    keyValue.key = parser.text
                }
                "value" -> {
                    parser.nextToken()
                    keyValue.value = parser.text
                }
                else -> skipField(parser)
            }
        }
        // validate runs after every field has been read, so it sees the complete object before it
        // is returned.
        keyValue.validate()
        return keyValue
    }
}
