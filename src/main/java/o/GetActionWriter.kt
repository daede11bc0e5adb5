/*
 * Serializes a getAction request as JSON and signs the headers, method and params portion with a
 * Mac. The Mac comes from a factory method found by reflection, cached in ClassKey.methodCache and
 * fed through a MacOutputStream. The finished value goes out as shmac, after signing is switched
 * off.
 */
package o

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import java.lang.reflect.Method
import javax.crypto.Mac
import kotlin.text.Charsets

/** @suppress */
internal class GetActionWriter(signer: RequestSigner, tag: String, parameters: List<Parameter>?) : (OutputStream) -> Unit {
    private val signer: RequestSigner = signer

    private val tag: String = tag

    private val parameters: List<Parameter>? = parameters

    override fun invoke(os: OutputStream) {
        val signingKey = signer.signingKey()
        val context = signer as SigningContext
        // The Mac comes from a factory method that is looked up by reflection once and then cached
        val mac: Mac
        try {
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            // The order must match the factory's parameter list: key, context, null, the int 2,
            // then null.
            args[3] = 2
            args[2] = null
            args[1] = context
            args[0] = signingKey
            // This key differs from the one the protected and silent writers use, and the method
            // looked up here is named read, not theirs.
            var factory = ClassKey.methodCache.get(83215376)
            if (factory == null) {
                factory = (ClassKey.resolveClass(32 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (59636 - KeyEvent.keyCodeFromString("")).toChar(), 1757 - View.resolveSize(0, 0)) as Class<*>)
                    .getMethod("read", SigningKey::class.java, SigningContext::class.java,
                        ClassKey.resolveClass(10 - (android.os.Process.myTid() shr 22),
                            (ImageFormat.getBitsPerPixel(0) + 6257).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 2391) as Class<*>,
                        Int::class.javaPrimitiveType, Any::class.java)
                ClassKey.methodCache.put(83215376, factory)
            }
            mac = (factory as Method).invoke(null, *args) as Mac
        } catch (e: Throwable) {
            // Unwraps the exception Method.invoke wraps around the factory's failure; a Throwable
            // without a cause is rethrown as is.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        @Suppress("NAME_SHADOWING")
        val os = MacOutputStream(os, mac)

        os.setSigningEnabled(false)
        val generator = signer.jsonFactory().createGenerator(os, JsonEncoding.UTF8)

        signer.writeStart("getAction", generator)
        generator.writeFieldName("headers")
        // Flushing while signing is off keeps earlier bytes unsigned; the quoted field name is
        // then given to the stream directly once signing is on.
        generator.flush()
        os.setSigningEnabled(true)
        os.writeRaw("\"headers\"".toByteArray(Charsets.UTF_8))
        signer.writeHeaders(signer.headers(), generator)

        generator.writeStringField("method", "getAction")

        generator.writeFieldName("params")
        generator.writeStartObject()

        generator.writeStringField("tag", tag)

        // A null list skips data; an empty one writes an empty array.
        parameters?.let {
            generator.writeFieldName("data")
            generator.writeStartArray()
            for (parameter in it) {
                signer.writeParameter(parameter, generator)
            }
            generator.writeEndArray()
        }

        generator.writeEndObject()

        // This flush must precede disabling signing, or bytes still buffered in the generator
        // would miss the MAC.
        generator.flush()
        os.setSigningEnabled(false)

        // The signature sits outside the signed span and is labelled shmac rather than hmac.
        signer.writeField("shmac", signer.signingKey().finish(mac))
        signer.writeEnd(generator)
    }
}
