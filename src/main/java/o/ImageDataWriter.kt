/*
 * Writes a getImageData request in which the JSON from the headers field through the params object
 * is passed through a Mac, then appends the Mac result as an shmac field. The Mac comes from a
 * static factory that is resolved reflectively and fed the writer's key material. The stream is
 * wrapped in a MacOutputStream whose signing flag is switched on and off around that span.
 */
package o

import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import java.lang.reflect.Method
import javax.crypto.Mac
import kotlin.jvm.functions.Function1

internal class ImageDataWriter(private val requestWriter: RequestWriter,
                               private val tag: String,
                               private val data: List<DataEntry>?) : Function1<OutputStream, kotlin.Unit> {
    override operator fun invoke(fileOutputStream: OutputStream) {
        val keyMaterial = requestWriter.keyMaterial()
        val keyContext = requestWriter as KeyContext
        // Reflective invocation wraps failures in InvocationTargetException, so the catch rethrows
        // the underlying cause when one exists.
        val mac: Mac = try {
            // The factory method is resolved reflectively once and cached by id.
            var method = ClassKey.methodCache.get(83215376)
            // KeyValueDataWriter and RegisterKeysWriter use the same cache id, so whichever writer
            // runs first stores the Method that the others then reuse.
            if (method == null) {
                method = (ClassKey.loadClass(Color.rgb(0, 0, 0) + 16777248,
                        (59635 - MotionEvent.axisFromString("")).toChar(),
                        1757 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)) as Class<*>)
                        .getMethod("read", KeyMaterial::class.java, KeyContext::class.java,
                                ClassKey.loadClass(Color.argb(0, 0, 0, 0) + 10,
                                        (6256 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                        2391 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>,
                                Int::class.java, Any::class.java)
                ClassKey.methodCache.put(83215376, method)
            }
            (method as Method).invoke(null, keyMaterial, keyContext, null, 2, null) as Mac
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val macOutputStream = MacOutputStream(fileOutputStream, mac)
        macOutputStream.signing = false
        val jsonGen = requestWriter.jsonFactory().createGenerator(macOutputStream, JsonEncoding.UTF8)
        requestWriter.writeEnvelopeStart("getImageData", jsonGen)
        jsonGen.writeFieldName("headers")
        // The generator buffers its output, so flushing here makes the envelope start and the
        // headers name reach the stream while signing is still off.
        jsonGen.flush()
        macOutputStream.signing = true
        // After signing is switched on, the literal "headers" name is written raw, making it the
        // first bytes written in the signing state.
        macOutputStream.writeRaw(("\"headers\"").toByteArray(Charsets.UTF_8))
        requestWriter.writeHeaders(requestWriter.requestHeaders(), jsonGen)
        jsonGen.writeStringField("method", "getImageData")
        jsonGen.writeFieldName("params")
        jsonGen.writeStartObject()
        jsonGen.writeStringField("tag", this.tag)
        if (this.data != null) {
            jsonGen.writeFieldName("data")
            jsonGen.writeStartArray()
            for (key in this.data) {
                requestWriter.writeDataEntry(key, jsonGen)
            }
            jsonGen.writeEndArray()
        }
        jsonGen.writeEndObject()
        // This flush moves all of the params JSON into the stream before signing is switched off,
        // so the shmac field is written outside the signing state.
        jsonGen.flush()
        macOutputStream.signing = false
        requestWriter.writeField("shmac", requestWriter.keyMaterial().hmacOf(mac))
        requestWriter.finish(jsonGen)
    }
}
