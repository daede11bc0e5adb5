/*
 * Serializes a "getScreenManagerSigned" request and attaches two values over the same content: a
 * Mac-based "shmac" and a MessageDigest-based "mac". Each primitive comes from its own
 * reflectively resolved factory, cached under a separate id, and both factories receive the same
 * argument layout. The streams are chained as generator, then MessageDigestOutputStream, then
 * MacOutputStream, then output. Only the outer digest stream is switched on and off here, so the
 * digest covers "headers" through the params object. Both results are produced by the key once the
 * body is complete, and they are written shmac first, then mac.
 */
package o

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.fasterxml.jackson.core.JsonEncoding

import java.io.OutputStream
import java.lang.reflect.Method
import java.security.MessageDigest

import javax.crypto.Mac

/**
 * A null params leaves out the "data" field, while an empty list writes "data": [].
 */
internal class ShmacMacRequestWriter(private val requestBuilder: RequestBuilder,
                                     private val tag: String,
                                     private val params: List<Param>?) : (OutputStream) -> Unit {
    override fun invoke(output: OutputStream) {
        val key = requestBuilder.key()
        val context = requestBuilder as SigningContext
        val shmac: Mac
        // The MAC comes from a factory method that is resolved reflectively and cached by id
        try {
            // The order must match the looked-up signature: key, context, a resolved-class
            // instance (null), the int 2, and an Object (null).
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 2
            args[2] = null
            args[1] = context
            args[0] = key
            // ShmacRequestWriter uses the same cache id and the same "read" signature, so
            // whichever of the two runs first stores the Method and the other reuses it.
            var method: Any? = ClassResolver.methodCache.get(83215376)
            if (method == null) {
                val i = (KeyEvent.getMaxKeyCode() shr 16) + 32
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                method = (ClassResolver.resolve(i,
                        (59637 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                        1757 - View.MeasureSpec.getMode(0)) as Class<*>)
                        .getMethod("read", SigningKey::class.java, SigningContext::class.java,
                                ClassResolver.resolve(10 - (android.os.Process.myTid() shr 22),
                                        (6256 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2391) as Class<*>,
                                Int::class.javaPrimitiveType, Any::class.java)
                ClassResolver.methodCache.put(83215376, method)
            }
            shmac = (method as Method).invoke(null, *args) as Mac
        } catch (e: Throwable) {
            // Unwraps InvocationTargetException so that the factory's own exception reaches the
            // caller.
            throw e.cause ?: e
        }
        // The MAC stream sits directly on output, and the digest stream is layered over it below,
        // so every byte passes the digest layer before the MAC layer.
        val macStream = MacOutputStream(output, shmac) as DigestingStream
        // The key and context are fetched again for the second factory call.
        val digestKey = requestBuilder.key()
        val digestContext = requestBuilder as SigningContext
        val mac: MessageDigest
        // The digest comes from a factory method that is resolved reflectively and cached by id
        try {
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 2
            args[2] = null
            args[1] = digestContext
            args[0] = digestKey
            // A distinct id is used because this lookup asks for a differently named method whose
            // result is cast to MessageDigest.
            var method: Any? = ClassResolver.methodCache.get(1462408060)
            if (method == null) {
                val i = 32 - (ViewConfiguration.getTapTimeout() shr 16)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                method = (ClassResolver.resolve(i,
                        ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 59636).toChar(),
                        1757 - TextUtils.getOffsetBefore("", 0)) as Class<*>)
                        .getMethod("IconCompatParcelizer", SigningKey::class.java, SigningContext::class.java,
                                ClassResolver.resolve((ViewConfiguration.getWindowTouchSlop() shr 8)
                                        + 10, ((ViewConfiguration.getScrollBarSize() shr 8) + 6256).toChar(),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 2392) as Class<*>,
                                Int::class.javaPrimitiveType, Any::class.java)
                ClassResolver.methodCache.put(1462408060, method)
            }
            mac = (method as Method).invoke(null, *args) as MessageDigest
        } catch (e: Throwable) {
            // Same unwrapping as above, for the digest factory.
            throw e.cause ?: e
        }
        // The outer stream, the one the generator writes to, controls which bytes count toward the
        // digest.
        val stream = MessageDigestOutputStream(macStream as OutputStream, mac) as DigestingStream
        // Off while the header is written, so the header is not part of the digest.
        stream.setActive(false)
        val generator = requestBuilder.jsonFactory().createGenerator(stream as OutputStream, JsonEncoding.UTF8)
        requestBuilder.writeHeader("getScreenManagerSigned", generator)
        generator.writeFieldName("headers")
        // The flush drains the generator's buffer before activation so that the header bytes are
        // not digested late.
        generator.flush()

        // "headers" already went out while off, so it is added by hand to begin the digested span
        // with that name.
        stream.setActive(true)
        (stream as DigestUpdater).update("\"headers\"".toByteArray(Charsets.UTF_8))
        requestBuilder.writeHeaders(requestBuilder.headers(), generator)

        generator.writeStringField("method", "getScreenManagerSigned")
        generator.writeFieldName("params")
        generator.writeStartObject()
        generator.writeStringField("tag", tag)
        // Runs only when params is non-null.
        params?.let {
            generator.writeFieldName("data")
            generator.writeStartArray()
            params.forEach { param ->
                requestBuilder.writeParam(param, generator)
            }
            generator.writeEndArray()
        }
        generator.writeEndObject()
        // The flush ensures the end of params is digested before the stream is switched off.
        generator.flush()

        stream.setActive(false)
        // Both values come from the same key: sign works over the Mac and digest over the
        // MessageDigest, and shmac is written before mac.
        requestBuilder.writeSignature("shmac", requestBuilder.key().sign(shmac))
        requestBuilder.writeSignature("mac", requestBuilder.key().digest(mac))
        requestBuilder.finish(generator)
    }
}
