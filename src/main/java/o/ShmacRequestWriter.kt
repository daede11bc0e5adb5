/*
 * Serializes a "getAsyncGroupData" request and signs it with a Mac, writing the result under
 * "shmac". A static factory found by reflection and cached by id supplies the Mac, and a
 * MacOutputStream wraps the output. That stream is switched on only for the span from the
 * "headers" name through the params object, so the header and the trailing signature are not MAC
 * input.
 */
package o

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.fasterxml.jackson.core.JsonEncoding

import java.io.OutputStream
import java.lang.reflect.Method

import javax.crypto.Mac

/**
 * If params is null the "data" field is omitted; an empty list gives an empty array.
 */
internal class ShmacRequestWriter(private val requestBuilder: RequestBuilder,
                                  private val tag: String,
                                  private val params: List<Param>?) : (OutputStream) -> Unit {
    override fun invoke(output: OutputStream) {
        val key = requestBuilder.key()
        val context = requestBuilder as SigningContext
        val mac: Mac
        // The MAC comes from a factory method that is resolved reflectively and cached by id
        try {
            // Argument order follows the five-parameter signature: key, context, null
            // resolved-class instance, the int 2, null Object.
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 2
            args[2] = null
            args[1] = context
            args[0] = key
            // This id is shared with ShmacMacRequestWriter's Mac lookup, so one stored Method
            // serves both writers.
            var method: Any? = ClassResolver.methodCache.get(83215376)
            if (method == null) {
                method = (ClassResolver.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 32,
                        (59635 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1757) as Class<*>)
                        .getMethod("read", SigningKey::class.java, SigningContext::class.java,
                                ClassResolver.resolve(9
                                        - ExpandableListView.getPackedPositionChild(0L),
                                        (6255 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 2391) as Class<*>,
                                Int::class.javaPrimitiveType, Any::class.java)
                ClassResolver.methodCache.put(83215376, method)
            }
            mac = (method as Method).invoke(null, *args) as Mac
        } catch (e: Throwable) {
            // Rethrows the factory's own exception instead of the InvocationTargetException
            // wrapper.
            throw e.cause ?: e
        }
        val stream = MacOutputStream(output, mac) as DigestingStream
        // Off during the header, so the header is excluded from the MAC.
        stream.setActive(false)
        val generator = requestBuilder.jsonFactory().createGenerator(stream as OutputStream, JsonEncoding.UTF8)
        requestBuilder.writeHeader("getAsyncGroupData", generator)
        generator.writeFieldName("headers")
        // The flush makes the buffered header and field name pass through while the stream is off.
        generator.flush()

        // The quoted "headers" name is fed by hand because its bytes were written before
        // activation.
        stream.setActive(true)
        (stream as DigestUpdater).update("\"headers\"".toByteArray(Charsets.UTF_8))
        requestBuilder.writeHeaders(requestBuilder.headers(), generator)

        generator.writeStringField("method", "getAsyncGroupData")
        generator.writeFieldName("params")
        generator.writeStartObject()
        generator.writeStringField("tag", tag)
        // Skipped when params is null.
        params?.let {
            generator.writeFieldName("data")
            generator.writeStartArray()
            params.forEach { param ->
                requestBuilder.writeParam(param, generator)
            }
            generator.writeEndArray()
        }
        generator.writeEndObject()
        // The flush before deactivating makes the closing of params count toward the MAC.
        generator.flush()

        stream.setActive(false)
        // The key signs the completed Mac, and the result is written as "shmac".
        requestBuilder.writeSignature("shmac", requestBuilder.key().sign(mac))
        requestBuilder.finish(generator)
    }
}
