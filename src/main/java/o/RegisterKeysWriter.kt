/*
 * Writes a registerKeys request in which the span from headers through params passes through two
 * layers, a DigestingOutputStream wrapping a MacOutputStream. After that span, both a shmac field
 * from the Mac and a mac field from the digest are appended. The Mac and the MessageDigest each
 * come from a reflectively resolved factory cached under its own id, and both are called with the
 * writer's key material and KeyContext. Unlike the data writers, keyId and a keys array are always
 * written, because keys is non-null.
 */
package o

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import java.lang.reflect.Method
import java.security.MessageDigest
import javax.crypto.Mac
import kotlin.jvm.functions.Function1

internal class RegisterKeysWriter(private val requestWriter: RequestWriter, private val keyId: String,
                                  private val keys: List<DataEntry>) : Function1<OutputStream, kotlin.Unit> {
    override operator fun invoke(fileOutputStream: OutputStream) {
        val keyMaterial = requestWriter.keyMaterial()
        val keyContext = requestWriter as KeyContext
        val mac: Mac = try {
            // The factory method is resolved reflectively once and cached by id.
            var method = ClassKey.methodCache.get(83215376)
            if (method == null) {
                method = (ClassKey.loadClass(View.resolveSize(0, 0) + 32,
                        (Color.argb(0, 0, 0, 0) + 59636).toChar(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 1757) as Class<*>)
                        .getMethod("read", KeyMaterial::class.java, KeyContext::class.java,
                                ClassKey.loadClass((KeyEvent.getMaxKeyCode() shr 16) + 10,
                                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6256).toChar(),
                                        -16774825 - Color.rgb(0, 0, 0)) as Class<*>,
                                Int::class.java, Any::class.java)
                ClassKey.methodCache.put(83215376, method)
            }
            (method as Method).invoke(null, keyMaterial, keyContext, null, 2, null) as Mac
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val macOutputStream = MacOutputStream(fileOutputStream, mac)
        val digestKeyMaterial = requestWriter.keyMaterial()
        val digestKeyContext = requestWriter as KeyContext
        val digest: MessageDigest = try {
            // The factory method is resolved reflectively once and cached by id.
            var method = ClassKey.methodCache.get(1462408060)
            if (method == null) {
                val i = TextUtils.indexOf("", '0') + 33
                val c = (MotionEvent.axisFromString("") + 59637).toChar()
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                method = (ClassKey.loadClass(i, c,
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1756) as Class<*>)
                        .getMethod("IconCompatParcelizer", KeyMaterial::class.java, KeyContext::class.java,
                                ClassKey.loadClass((ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                                        (6255 - android.os.Process.getGidForName("")).toChar(),
                                        2391 - View.combineMeasuredStates(0, 0)) as Class<*>,
                                Int::class.java, Any::class.java)
                ClassKey.methodCache.put(1462408060, method)
            }
            (method as Method).invoke(null, digestKeyMaterial, digestKeyContext, null, 2, null) as MessageDigest
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The digest stream sits on top of the Mac stream, so bytes written through the generator
        // reach the Mac stream via the digest layer. The signing flag is set on the outer stream
        // only.
        val digestOutputStream = DigestingOutputStream(macOutputStream, digest)
        digestOutputStream.signing = false
        val jsonGen = requestWriter.jsonFactory().createGenerator(digestOutputStream, JsonEncoding.UTF8)
        requestWriter.writeEnvelopeStart("registerKeys", jsonGen)
        jsonGen.writeFieldName("headers")
        // The flush delivers the envelope start and the headers name while the flag is off, before
        // the signed span begins.
        jsonGen.flush()
        digestOutputStream.signing = true
        // The raw "headers" bytes are the first ones written after signing is switched on.
        digestOutputStream.writeRaw(("\"headers\"").toByteArray(Charsets.UTF_8))
        requestWriter.writeHeaders(requestWriter.requestHeaders(), jsonGen)
        jsonGen.writeStringField("method", "registerKeys")
        jsonGen.writeFieldName("params")
        jsonGen.writeStartObject()
        jsonGen.writeStringField("keyId", this.keyId)
        jsonGen.writeFieldName("keys")
        // The keys array is emitted even when the list is empty, giving "keys": [].
        jsonGen.writeStartArray()
        for (key in this.keys) {
            requestWriter.writeDataEntry(key, jsonGen)
        }
        jsonGen.writeEndArray()
        jsonGen.writeEndObject()
        // This flush empties the generator buffer before the flag is cleared, so the whole params
        // object is written in the signing state.
        jsonGen.flush()
        digestOutputStream.signing = false
        requestWriter.writeField("shmac", requestWriter.keyMaterial().hmacOf(mac))
        // The digest result goes into its own mac field, written after shmac and before
        // RequestWriter.finish closes the output.
        requestWriter.writeField("mac", requestWriter.keyMaterial().digestOf(digest))
        requestWriter.finish(jsonGen)
    }
}
