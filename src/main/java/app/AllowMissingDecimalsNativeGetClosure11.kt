/*
 * Writes an "establish" JSON-RPC request carrying keyId and sessionKey, and computes a MAC over
 * part of the bytes as they are written. The digest comes from a static method that is looked up
 * by reflection and cached in ClassKey.methodCache. The stream is wrapped in MacOutputStream, and
 * digesting is switched on only from the headers field name through the closing brace of params.
 * The encoded digest is then added as the "mac" field before owner.finish.
 */
package app

import android.graphics.Color
import android.graphics.PointF
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import java.lang.reflect.Method
import java.security.MessageDigest

internal class AllowMissingDecimalsNativeGetClosure11(
    private val owner: JsonRpcClient,
    private val keyId: String,
    private val sessionKey: String
) : (OutputStream) -> Unit {
    override fun invoke(outputStream: OutputStream) {
        write(outputStream)
    }

    fun write(outputStream: OutputStream) {
        val macEncoder = owner.macEncoder
        // The cast throws ClassCastException if the owner does not implement MacContext.
        val context = owner as MacContext
        // Obtain the digest through a cached reflective lookup
        val digest: MessageDigest = try {
            // The argument positions match the looked-up signature: MacEncoder, MacContext, the
            // resolved class (passed as null), the Int 2, and an Any (null).
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 2
            args[2] = null
            args[1] = context
            args[0] = macEncoder
            // On a cache miss, the method is resolved once and stored under the same key, so later
            // calls skip the reflective lookup.
            var method: Any? = ClassKey.methodCache.get(1462408060)
            if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                method = (ClassKey.resolveClass(
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 32,
                    (KeyEvent.getModifierMetaStateMask().toByte() + 59637).toChar(),
                    Color.blue(0) + 1757
                ) as Class<*>).getMethod(
                    "IconCompatParcelizer",
                    MacEncoder::class.java,
                    MacContext::class.java,
                    ClassKey.resolveClass(
                        (KeyEvent.getMaxKeyCode() shr 16) + 10,
                        (6256 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 2391
                    ) as Class<*>,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
                ClassKey.methodCache.put(1462408060, method)
            }
            (method as Method).invoke(null, *args) as MessageDigest
        } catch (e: Throwable) {
            // Method.invoke wraps the target's exception in InvocationTargetException. Rethrowing
            // the cause surfaces the original error, and an exception with no cause is rethrown as
            // is.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val macWriter = MacOutputStream(outputStream, digest) as DigestingStream
        // Digesting starts off, so the opening brace and the jsonrpc field stay out of the MAC.
        macWriter.setDigesting(false)
        val generator = owner.jsonFactory.createGenerator(macWriter as OutputStream, JsonEncoding.UTF8)
        generator.writeStartObject()

        generator.writeStringField("jsonrpc", "2.1")

        generator.writeFieldName("headers")
        // Flushing here pushes the buffered bytes through while digesting is still off, so
        // switching it on cannot capture them.
        generator.flush()
        macWriter.setDigesting(true)
        // The field name was flushed before digesting started, so it is fed to the digest by hand
        val headerBytes = "\"headers\"".toByteArray(Charsets.UTF_8)
        (macWriter as DigestUpdater).update(headerBytes)
        owner.writeHeaders(owner.headers(), generator)

        generator.writeStringField("method", "establish")

        generator.writeFieldName("params")
        generator.writeStartObject()

        generator.writeStringField("keyId", keyId)

        generator.writeStringField("sessionKey", sessionKey)
        generator.writeEndObject()

        // The flush makes every byte up to the end of params reach the digest before digesting
        // stops.
        generator.flush()
        macWriter.setDigesting(false)

        // This is written after digesting is off, so the mac value is not covered by its own
        // digest.
        owner.writeField("mac", owner.macEncoder.write(digest))

        owner.finish(generator)
    }
}
