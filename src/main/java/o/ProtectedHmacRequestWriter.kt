/*
 * Serializes a "getAsyncGroupDataProtected" JSON request onto a caller-supplied OutputStream and
 * attaches an HMAC computed over part of it. invoke first gets a Mac from a static factory method
 * that is looked up by reflection and cached. It then wraps the output in a MacOutputStream and
 * switches that stream on and off, so the MAC covers the span from the "headers" field name to the
 * close of the params object. The leading header, the trailing signature and the trailer fall
 * outside that span.
 */
package o

import android.text.TextUtils
import android.view.ViewConfiguration

import com.fasterxml.jackson.core.JsonEncoding

import java.io.OutputStream
import java.lang.reflect.Method

import javax.crypto.Mac

/**
 * params may be null, and then no "data" field is written at all; an empty list still writes an
 * empty "data" array.
 */
internal class ProtectedHmacRequestWriter(private val requestBuilder: RequestBuilder,
                                          private val tag: String,
                                          private val params: List<Param>?) : (OutputStream) -> Unit {
    override fun invoke(output: OutputStream) {
        val key = requestBuilder.key()
        val context = requestBuilder as SigningContext
        val mac: Mac
        // The MAC comes from a factory method that is resolved reflectively and cached by id
        try {
            // The slots follow the five-parameter signature looked up below: key, signing context,
            // an instance of a resolved class (null here), the int 2, and an Object (null).
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 2
            args[2] = null
            args[1] = context
            args[0] = key
            // Reflection runs only on a cache miss, and the Method is then stored under this id,
            // so later calls skip the lookup.
            var method: Any? = ClassResolver.methodCache.get(-709309029)
            if (method == null) {
                method = (ClassResolver.resolve(TextUtils.indexOf("", '0') + 33,
                        (TextUtils.indexOf("", "", 0, 0) + 59636).toChar(), TextUtils.indexOf("", '0', 0, 0) + 1758) as Class<*>)
                        .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", SigningKey::class.java,
                                SigningContext::class.java,
                                ClassResolver.resolve((ViewConfiguration.getScrollBarSize() shr 8)
                                        + 10, (6256 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                        TextUtils.getCapsMode("", 0, 0) + 2391) as Class<*>,
                                Int::class.javaPrimitiveType, Any::class.java)
                ClassResolver.methodCache.put(-709309029, method)
            }
            mac = (method as Method).invoke(null, *args) as Mac
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the factory throws in an InvocationTargetException, so
            // the cause is rethrown when present; otherwise the throwable itself is rethrown, such
            // as a lookup failure.
            throw e.cause ?: e
        }
        val stream = MacOutputStream(output, mac) as DigestingStream
        // Switched off before the header is written, so the header sits outside the span that
        // begins at setActive(true).
        stream.setActive(false)
        val generator = requestBuilder.jsonFactory().createGenerator(stream as OutputStream, JsonEncoding.UTF8)
        requestBuilder.writeHeader("getAsyncGroupDataProtected", generator)
        generator.writeFieldName("headers")
        // The generator buffers output, so this flush pushes the header and the "headers" name
        // through while the stream is still off; without it those bytes could land after
        // activation.
        generator.flush()

        // The field name was already flushed while off, so its quoted form is fed to the MAC by
        // hand and the signed span starts with "headers".
        stream.setActive(true)
        (stream as DigestUpdater).update("\"headers\"".toByteArray(Charsets.UTF_8))
        requestBuilder.writeHeaders(requestBuilder.headers(), generator)

        generator.writeStringField("method", "getAsyncGroupDataProtected")
        generator.writeFieldName("params")
        generator.writeStartObject()
        generator.writeStringField("tag", tag)
        // Skipped entirely for null params.
        params?.let {
            generator.writeFieldName("data")
            generator.writeStartArray()
            params.forEach { param ->
                requestBuilder.writeParam(param, generator)
            }
            generator.writeEndArray()
        }
        generator.writeEndObject()
        // Flushed before switching off so the closing brace of params and any buffered content
        // still reach the MAC.
        generator.flush()

        stream.setActive(false)
        // The key derives the signature from the finished Mac, and it is written under "hmac"
        // after MAC input has stopped.
        requestBuilder.writeSignature("hmac", requestBuilder.key().sign(mac))
        requestBuilder.finish(generator)
    }
}
