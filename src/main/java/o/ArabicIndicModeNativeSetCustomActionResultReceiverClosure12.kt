package o

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonGenerator
import java.io.OutputStream
import java.lang.reflect.Method
import javax.crypto.Mac
import kotlin.jvm.internal.Lambda

internal class ArabicIndicModeNativeSetCustomActionResultReceiverClosure12(
    private val client: ApiClient,
    private val tag: String?,
    private val items: List<DataEntry>?
) : Lambda<Unit>(1), Function1<OutputStream, Unit> {

    override fun invoke(outputStream: OutputStream) {
        writeTo(outputStream)
    }

    fun writeTo(stream: OutputStream) {
        val signer = this.client.signer()
        val keyProvider = this.client as KeyProvider
        // Resolve (and cache) the MAC factory method reflectively, then create the MAC
        val mac: Mac = try {
            // Arguments follow the parameter order given to getMethod: signer, key provider, null,
            // the int 2, null.
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 2
            args[2] = null
            args[1] = keyProvider
            args[0] = signer
            // A cached Method is reused; the lookup below runs only when nothing is stored under
            // this key.
            var method: Any? = ClassKey.methodCache.get(83215376)
            if (method == null) {
                method = (ClassKey.resolveClass(
                    31 - TextUtils.indexOf("", '0'),
                    (59636 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 1757
                ) as Class<*>).getMethod(
                    "read",
                    RequestSigner::class.java,
                    KeyProvider::class.java,
                    ClassKey.resolveClass(
                        10 - Color.green(0),
                        (TextUtils.indexOf("", "") + 6256).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2391
                    ) as Class<*>,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
                ClassKey.methodCache.put(83215376, method)
            }
            (method as Method).invoke(null, *args) as Mac
        } catch (e: Throwable) {
            // The cause of an InvocationTargetException is the exception the invoked method itself
            // threw, so it is rethrown in place of the wrapper.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val macStream = MacOutputStream(stream, mac) as MacControl
        macStream.setMacEnabled(false)
        val generator: JsonGenerator = this.client.mapper().createGenerator(macStream as OutputStream, JsonEncoding.UTF8)
        this.client.beginRequest("requestWalletPushTokenization", generator)
        generator.writeFieldName("headers")
        // The flush moves buffered envelope bytes out while the MAC is off, so the toggle lines up
        // with what was written.
        generator.flush()
        macStream.setMacEnabled(true)
        // The field name was written while the MAC was off, so it is fed to the MAC explicitly
        val updatable = macStream as MacUpdatable
        updatable.updateMac("\"headers\"".toByteArray(Charsets.UTF_8))
        this.client.writeHeaders(this.client.headers(), generator)
        generator.writeStringField("method", "requestWalletPushTokenization")
        generator.writeFieldName("params")
        generator.writeStartObject()
        // A null tag is passed through to writeStringField as is.
        generator.writeStringField("tag", this.tag)
        // With null items no data field is written; an empty list gives an empty array, and both
        // cases still fall inside the MAC.
        if (this.items != null) {
            generator.writeFieldName("data")
            generator.writeStartArray()
            val it = this.items.iterator()
            while (it.hasNext()) {
                this.client.writeDataEntry(it.next(), generator)
            }
            generator.writeEndArray()
        }
        generator.writeEndObject()
        // Buffered params bytes must reach the wrapper before the MAC is disabled, or they would
        // be left out of the signature.
        generator.flush()
        macStream.setMacEnabled(false)
        this.client.setField("shmac", this.client.signer().sign(mac))
        this.client.endRequest(generator)
    }
}
