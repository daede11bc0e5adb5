/*
 * Serializes a getActionProtected request as JSON onto the caller's stream and signs part of it
 * with a Mac. The Mac comes from a reflectively found factory cached in ClassKey.methodCache. The
 * stream is wrapped in MacOutputStream, and signing is on only while headers, method and params
 * are written. Finishing the Mac yields the hmac field, written after signing stops and before the
 * envelope closes.
 */
package o

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import java.lang.reflect.Method
import javax.crypto.Mac
import kotlin.text.Charsets

/** @suppress */
internal class GetActionProtectedWriter(signer: RequestSigner, tag: String, parameters: List<Parameter>?) : (OutputStream) -> Unit {
    private val signer: RequestSigner = signer

    private val tag: String = tag

    private val parameters: List<Parameter>? = parameters

    override fun invoke(os: OutputStream) {
        val signingKey = signer.signingKey()
        // Throws ClassCastException unless the signer also implements SigningContext.
        val context = signer as SigningContext
        // The Mac comes from a factory method that is looked up by reflection once and then cached
        val mac: Mac
        try {
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 2
            args[2] = null
            args[1] = context
            args[0] = signingKey
            var factory = ClassKey.methodCache.get(-709309029)
            if (factory == null) {
                factory = (ClassKey.resolveClass(32 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (TextUtils.lastIndexOf("", '0', 0) + 59637).toChar(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1757) as Class<*>)
                    .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", SigningKey::class.java,
                        SigningContext::class.java,
                        ClassKey.resolveClass(10 - View.resolveSizeAndState(0, 0, 0),
                            (6304 - AndroidCharacter.getMirror('0').code).toChar(),
                            2390 - android.os.Process.getGidForName("")) as Class<*>,
                        Int::class.javaPrimitiveType, Any::class.java)
                ClassKey.methodCache.put(-709309029, factory)
            }
            mac = (factory as Method).invoke(null, *args) as Mac
        } catch (e: Throwable) {
            // Method.invoke wraps the factory's failures, so the cause is rethrown instead; a
            // failure with no cause is rethrown unchanged.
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

        signer.writeStart("getActionProtected", generator)
        generator.writeFieldName("headers")
        // The flush happens while signing is off, so the envelope start and buffered field name
        // stay out of the MAC. The quoted name is then passed straight to the stream with signing
        // on.
        generator.flush()
        os.setSigningEnabled(true)
        os.writeRaw("\"headers\"".toByteArray(Charsets.UTF_8))
        signer.writeHeaders(signer.headers(), generator)

        generator.writeStringField("method", "getActionProtected")

        generator.writeFieldName("params")
        generator.writeStartObject()

        generator.writeStringField("tag", tag)

        // A null list omits data entirely; an empty list writes an empty array.
        parameters?.let {
            generator.writeFieldName("data")
            generator.writeStartArray()
            for (parameter in it) {
                signer.writeParameter(parameter, generator)
            }
            generator.writeEndArray()
        }

        generator.writeEndObject()

        // Flushing before signing stops keeps buffered bytes inside the MAC; without it they would
        // reach the stream unsigned.
        generator.flush()
        os.setSigningEnabled(false)

        // The MAC is written with signing off, so it is not part of its own input.
        signer.writeField("hmac", signer.signingKey().finish(mac))
        signer.writeEnd(generator)
    }
}
