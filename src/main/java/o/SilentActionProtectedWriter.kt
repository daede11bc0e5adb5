/*
 * Serializes a silentActionProtected request and signs its headers, method and params with a Mac
 * from a reflectively found factory. The factory is cached in ClassKey.methodCache under the same
 * key and method name that GetActionProtectedWriter uses, so either writer's first call fills the
 * cache for both. Bytes pass through MacOutputStream, whose signing flag is toggled around the
 * signed section. The finished Mac is written as hmac afterwards.
 */
package o

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import java.lang.reflect.Method
import javax.crypto.Mac
import kotlin.text.Charsets

/** @suppress */
internal class SilentActionProtectedWriter(signer: RequestSigner, tag: String, parameters: List<Parameter>?) : (OutputStream) -> Unit {
    private val signer: RequestSigner = signer

    private val tag: String = tag

    private val parameters: List<Parameter>? = parameters

    override fun invoke(os: OutputStream) {
        val signingKey = signer.signingKey()
        // Throws ClassCastException if the signer does not also implement SigningContext.
        val context = signer as SigningContext
        // The Mac comes from a factory method that is looked up by reflection once and then cached
        val mac: Mac
        try {
            // The positions must follow the factory's parameter list: key, context, null, the int
            // 2, then null.
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 2
            args[2] = null
            args[1] = context
            args[0] = signingKey
            var factory = ClassKey.methodCache.get(-709309029)
            if (factory == null) {
                // These three values feed the first class-resolution call. The if chains below
                // reduce each float to -1, 0 or 1 by its sign.
                val offset = TextUtils.getTrimmedLength("") + 32
                val length = PointF.length(0.0f, 0.0f)
                val complexToFloat = TypedValue.complexToFloat(0)
                factory = (ClassKey.resolveClass(offset,
                    (59636 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1757) as Class<*>)
                    .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", SigningKey::class.java,
                        SigningContext::class.java,
                        ClassKey.resolveClass(Gravity.getAbsoluteGravity(0, 0) + 10,
                            (Color.green(0) + 6256).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2391) as Class<*>,
                        Int::class.javaPrimitiveType, Any::class.java)
                ClassKey.methodCache.put(-709309029, factory)
            }
            mac = (factory as Method).invoke(null, *args) as Mac
        } catch (e: Throwable) {
            // Rethrows what Method.invoke wrapped, so callers see the factory's own exception; a
            // cause-less Throwable propagates unchanged.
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

        signer.writeStart("silentActionProtected", generator)
        generator.writeFieldName("headers")
        // The flush keeps the envelope start outside the MAC. Signing then starts, and the quoted
        // headers name is given to the stream directly.
        generator.flush()
        os.setSigningEnabled(true)
        os.writeRaw("\"headers\"".toByteArray(Charsets.UTF_8))
        signer.writeHeaders(signer.headers(), generator)

        generator.writeStringField("method", "silentActionProtected")

        generator.writeFieldName("params")
        generator.writeStartObject()

        generator.writeStringField("tag", tag)

        // A null list leaves out data; an empty list writes an empty array.
        parameters?.let {
            generator.writeFieldName("data")
            generator.writeStartArray()
            for (parameter in it) {
                signer.writeParameter(parameter, generator)
            }
            generator.writeEndArray()
        }

        generator.writeEndObject()

        // Buffered generator output must reach the stream before signing stops, or the tail of
        // params would be unsigned.
        generator.flush()
        os.setSigningEnabled(false)

        // Written with signing off, so the hmac value never feeds its own MAC.
        signer.writeField("hmac", signer.signingKey().finish(mac))
        signer.writeEnd(generator)
    }
}
