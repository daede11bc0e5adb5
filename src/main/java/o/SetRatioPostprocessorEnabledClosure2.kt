/*
 * Builds a "storeHMAC" JSON request body on the given stream while hashing one part of it, then
 * attaches a "mac" parameter and sends the request through the signer. A MessageDigest is returned
 * by a static method that is looked up by reflection once and then cached. The stream is wrapped
 * in a DigestOutputStream whose hashing is switched on only from the "headers" field to the end of
 * the params object. The generator is flushed before each switch, so the switch points fall where
 * intended.
 */
package o

import android.graphics.Color
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import java.lang.reflect.Method
import java.security.MessageDigest

internal class SetRatioPostprocessorEnabledClosure2(
    private val signer: RequestSigner,
    private val keyId: String,
    private val secrets: List<SecretEntry>,
) : Function1<OutputStream, Unit> {
    override fun invoke(stream: OutputStream) = writeTo(stream)

    private fun writeTo(stream: OutputStream) {
        val signingKey = signer.signingKey
        val base = signer as SignerBase
        // The digest is obtained through a reflectively resolved method, cached under a fixed key.
        val digest = try {
            // Slot order matches the parameter list passed to getMethod below: signing key,
            // signer, an object of the second loaded class (null here), the int 2, and an untyped
            // trailing argument (null).
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 2
            args[2] = null
            args[1] = base
            args[0] = signingKey
            // Reflection runs only when the cache has no entry under this key; later calls reuse
            // the stored Method.
            var method = ReflectionCache.methodCache.get(1462408060)
            if (method == null) {
                val first = 32 - (ViewConfiguration.getEdgeSlop() shr 16)
                val complexToFloat = TypedValue.complexToFloat(0)
                method = (ReflectionCache.loadClass(
                    first,
                    (59636 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                    1757 - Color.red(0),
                ) as Class<*>).getMethod(
                    "IconCompatParcelizer",
                    SigningKey::class.java,
                    SignerBase::class.java,
                    ReflectionCache.loadClass(
                        10 - (KeyEvent.getMaxKeyCode() shr 16),
                        (Color.rgb(0, 0, 0) + 16783472).toChar(),
                        KeyEvent.normalizeMetaState(0) + 2391,
                    ) as Class<*>,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                )
                ReflectionCache.methodCache.put(1462408060, method)
            }
            (method as Method).invoke(null, *args) as MessageDigest
        } catch (e: Throwable) {
            // Errors raised inside the invoked method arrive wrapped in InvocationTargetException,
            // so the wrapped cause is rethrown when present; other failures are rethrown as they
            // are.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val hashing = DigestOutputStream(stream, digest)
        hashing.setHashing(false)
        val gen = signer.jsonFactory.createGenerator(hashing, JsonEncoding.UTF8)

        RequestSigner.writeMethodHeader("storeHMAC", gen)
        gen.writeFieldName("headers")
        // Without this flush the buffered method header and field name could reach the stream
        // after hashing is enabled and be hashed too.
        gen.flush()
        hashing.setHashing(true)
        // Hashing begins with the raw quoted field name sent through writeRaw; the generator's own
        // copy was flushed while hashing was still off.
        hashing.writeRaw("\"headers\"".toByteArray(Charsets.UTF_8))
        RequestSigner.writeHeaders(signer.buildHeaders(), gen)
        gen.writeStringField("method", "storeHMAC")
        gen.writeFieldName("params")
        gen.writeStartObject()
        gen.writeStringField("keyId", keyId)
        gen.writeFieldName("secrets")
        gen.writeStartArray()
        for (secret in secrets) {
            RequestSigner.writeSecret(secret, gen)
        }
        gen.writeEndArray()
        gen.writeEndObject()
        // Flushing before hashing is disabled makes sure the closing bracket and brace of the
        // params object are hashed.
        gen.flush()
        hashing.setHashing(false)

        // The digest is final once hashing stops; the MAC must be added before send, which
        // receives the finished generator.
        signer.addParam("mac", signer.signingKey.mac(digest))
        signer.send(gen)
    }
}
