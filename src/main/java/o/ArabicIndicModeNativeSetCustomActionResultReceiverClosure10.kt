package o

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonGenerator
import java.io.OutputStream
import java.lang.reflect.Method
import javax.crypto.Mac
import kotlin.jvm.internal.Lambda

internal class ArabicIndicModeNativeSetCustomActionResultReceiverClosure10(
    private val client: ApiClient,
    private val items: List<DataEntry>
) : Lambda<Unit>(1), Function1<OutputStream, Unit> {

    override fun invoke(outputStream: OutputStream) {
        writeTo(outputStream)
    }

    fun writeTo(stream: OutputStream) {
        val signer = this.client.signer()
        val keyProvider = this.client as KeyProvider
        // Resolve (and cache) the MAC factory method reflectively, then create the MAC
        val mac: Mac = try {
            // The five values line up with the five parameter types passed to getMethod: signer,
            // key provider, null, the int 2 and null.
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 2
            args[2] = null
            args[1] = keyProvider
            args[0] = signer
            // The Method is cached under this key, so class resolution and the getMethod lookup
            // run only while the cache has no entry for it.
            var method: Any? = ClassKey.methodCache.get(-709309029)
            if (method == null) {
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                method = (ClassKey.resolveClass(
                    (if (convertQuartSecToDecDegrees > 0.0) 1
                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 32,
                    (59635 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    1757 - TextUtils.getCapsMode("", 0, 0)
                ) as Class<*>).getMethod(
                    "MediaBrowserCompat\$CustomActionResultReceiver",
                    RequestSigner::class.java,
                    KeyProvider::class.java,
                    ClassKey.resolveClass(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                        (6256 - KeyEvent.keyCodeFromString("")).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 2391
                    ) as Class<*>,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
                ClassKey.methodCache.put(-709309029, method)
            }
            (method as Method).invoke(null, *args) as Mac
        } catch (e: Throwable) {
            // Method.invoke wraps a failure inside the target in an InvocationTargetException, so
            // the cause is rethrown to surface the real error; a throwable without a cause
            // propagates as is.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val macStream = MacOutputStream(stream, mac) as MacControl
        macStream.setMacEnabled(false)
        val generator: JsonGenerator = this.client.mapper().createGenerator(macStream as OutputStream, JsonEncoding.UTF8)
        this.client.beginRequest("getFastCheckData", generator)
        generator.writeFieldName("headers")
        // Flushing pushes Jackson's buffered envelope bytes through the wrapper while the MAC is
        // still off; otherwise they would arrive after it is enabled.
        generator.flush()
        macStream.setMacEnabled(true)
        // The field name was written while the MAC was off, so it is fed to the MAC explicitly
        val updatable = macStream as MacUpdatable
        updatable.updateMac("\"headers\"".toByteArray(Charsets.UTF_8))
        this.client.writeHeaders(this.client.headers(), generator)
        generator.writeStringField("method", "getFastCheckData")
        generator.writeFieldName("params")
        generator.writeStartObject()
        generator.writeFieldName("data")
        generator.writeStartArray()
        val it = this.items.iterator()
        while (it.hasNext()) {
            this.client.writeDataEntry(it.next(), generator)
        }
        generator.writeEndArray()
        generator.writeEndObject()
        // This flush makes the buffered params bytes pass through while the MAC is still on.
        generator.flush()
        macStream.setMacEnabled(false)
        // sign gets the Mac only after all covered bytes were fed, and the field is set before
        // endRequest closes the request.
        this.client.setField("hmac", this.client.signer().sign(mac))
        this.client.endRequest(generator)
    }
}
