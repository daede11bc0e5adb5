/*
 * Builds a "getChallenge" JSON request on the given stream and signs part of it with a
 * javax.crypto.Mac before sending. The Mac is returned by a reflectively looked-up static method
 * that is cached under its own key. The stream is wrapped in a MacOutputStream with hashing on
 * only from the "headers" field through the null params value. The signing key then turns that Mac
 * into the "shmac" parameter, which is added before send.
 */
package o

import android.text.TextUtils
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import java.lang.reflect.Method
import javax.crypto.Mac

internal class SetRatioPostprocessorEnabledClosure4(
    private val signer: RequestSigner,
) : Function1<OutputStream, Unit> {
    override fun invoke(stream: OutputStream) = writeTo(stream)

    private fun writeTo(stream: OutputStream) {
        val signingKey = signer.signingKey
        val base = signer as SignerBase
        // The MAC is obtained through a reflectively resolved method, cached under a fixed key.
        val mac = try {
            // Same argument layout as the method signature below: key, signer, null, the int 2,
            // null.
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 2
            args[2] = null
            args[1] = base
            args[0] = signingKey
            // A cache hit skips the class and method lookup.
            var method = ReflectionCache.methodCache.get(83215376)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    31 - TextUtils.indexOf("", '0'),
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 59636).toChar(),
                    1757 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                ) as Class<*>).getMethod(
                    "read",
                    SigningKey::class.java,
                    SignerBase::class.java,
                    ReflectionCache.loadClass(
                        TextUtils.getCapsMode("", 0, 0) + 10,
                        (6256 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                        TextUtils.indexOf("", '0', 0) + 2392,
                    ) as Class<*>,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                )
                ReflectionCache.methodCache.put(83215376, method)
            }
            (method as Method).invoke(null, *args) as Mac
        } catch (e: Throwable) {
            // The invoked method's own exception is unwrapped from the reflection wrapper so
            // callers see it directly.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val hashing = MacOutputStream(stream, mac)
        hashing.setHashing(false)
        val gen = signer.jsonFactory.createGenerator(hashing, JsonEncoding.UTF8)

        RequestSigner.writeMethodHeader("getChallenge", gen)
        gen.writeFieldName("headers")
        // Flushing here keeps the method header out of the MAC input.
        gen.flush()
        hashing.setHashing(true)
        hashing.writeRaw("\"headers\"".toByteArray(Charsets.UTF_8))
        RequestSigner.writeHeaders(signer.buildHeaders(), gen)
        gen.writeStringField("method", "getChallenge")
        gen.writeFieldName("params")
        // Params is written as a JSON null, so the MAC covers the headers, the method name and
        // that null value.
        gen.writeNull()
        gen.flush()
        hashing.setHashing(false)

        // The Mac is read only after hashing is switched off, so no later bytes change it.
        signer.addParam("shmac", signer.signingKey.signMac(mac))
        signer.send(gen)
    }
}
