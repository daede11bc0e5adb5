/*
 * Builds a getKeyValueData request as UTF-8 JSON, routing its headers-to-params span through a
 * MacOutputStream and then adding the Mac result as shmac. The Mac is produced by a factory method
 * that is looked up reflectively and cached, and called with the writer's key material and the
 * writer itself as KeyContext. Each change to the signing flag is preceded by a generator flush so
 * that buffered bytes are handled under the correct flag.
 */
package o

import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import java.lang.reflect.Method
import javax.crypto.Mac
import kotlin.jvm.functions.Function1

internal class KeyValueDataWriter(private val requestWriter: RequestWriter,
                                  private val tag: String,
                                  private val data: List<DataEntry>?) : Function1<OutputStream, kotlin.Unit> {
    override operator fun invoke(fileOutputStream: OutputStream) {
        val keyMaterial = requestWriter.keyMaterial()
        val keyContext = requestWriter as KeyContext
        val mac: Mac = try {
            // The factory method is resolved reflectively once and cached by id.
            var method = ClassKey.methodCache.get(83215376)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val i = 33 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val c = ((ViewConfiguration.getPressedStateDuration() shr 16) + 59636).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                method = (ClassKey.loadClass(i, c,
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1756) as Class<*>)
                        .getMethod("read", KeyMaterial::class.java, KeyContext::class.java,
                                ClassKey.loadClass(10 - ExpandableListView.getPackedPositionGroup(0L),
                                        (ExpandableListView.getPackedPositionChild(0L) + 6257).toChar(),
                                        MotionEvent.axisFromString("") + 2392) as Class<*>,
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
        requestWriter.writeEnvelopeStart("getKeyValueData", jsonGen)
        jsonGen.writeFieldName("headers")
        // This flush forces the envelope start and the headers field name into the stream before
        // signing is turned on.
        jsonGen.flush()
        macOutputStream.signing = true
        // The field name is written again as raw bytes once signing is on, so those bytes open the
        // signing state ahead of the header values.
        macOutputStream.writeRaw(("\"headers\"").toByteArray(Charsets.UTF_8))
        requestWriter.writeHeaders(requestWriter.requestHeaders(), jsonGen)
        jsonGen.writeStringField("method", "getKeyValueData")
        jsonGen.writeFieldName("params")
        jsonGen.writeStartObject()
        jsonGen.writeStringField("tag", this.tag)
        // A null data list drops the field, while an empty list still produces "data": [].
        if (this.data != null) {
            jsonGen.writeFieldName("data")
            jsonGen.writeStartArray()
            for (key in this.data) {
                requestWriter.writeDataEntry(key, jsonGen)
            }
            jsonGen.writeEndArray()
        }
        jsonGen.writeEndObject()
        // All of the params output must be flushed before signing is switched off. Otherwise
        // buffered bytes could reach the stream after the flag change.
        jsonGen.flush()
        macOutputStream.signing = false
        requestWriter.writeField("shmac", requestWriter.keyMaterial().hmacOf(mac))
        requestWriter.finish(jsonGen)
    }
}
