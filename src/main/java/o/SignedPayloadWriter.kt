/*
 * Streams the JSON request for "getScreenManagerProtected" through a Jackson generator over a
 * JsonSink. The sink feeds written bytes into a reflectively obtained Mac while enabled. Only the
 * bytes from the "headers" field name to the end of the params object are hashed. The result is
 * then stored as the "hmac" header.
 */
package o

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.fasterxml.jackson.core.JsonEncoding
import java.io.OutputStream
import java.lang.reflect.Method
import javax.crypto.Mac

internal class SignedPayloadWriter(
    private val write: RequestWriter,
    private val tag: String,
    private val items: List<Item>?
) : Function1<OutputStream, Unit> {

    override fun invoke(p1: OutputStream) {
        val arrayOutputStream = p1
        val req = write.read()
        val keySource = write as SigningKeySource
        // Resolves (and caches) the method that builds the request's Mac
        val sig: Mac = try {
            // The resolved Method is cached under a fixed key, so the reflective lookup runs only
            // on the first call.
            var method = ClassKey.`MediaSessionCompat$QueueItem$1`.get(-709309029)
            if (method == null) {
                method = (ClassKey.RemoteActionCompatParcelizer(
                    AndroidCharacter.getMirror('0').code - 16,
                    (59636 - TextUtils.indexOf("", "", 0)).toChar(),
                    1757 - View.getDefaultSize(0, 0)
                ) as Class<*>).getMethod(
                    "MediaBrowserCompat\$CustomActionResultReceiver",
                    RequestSigner::class.java,
                    SigningKeySource::class.java,
                    ClassKey.RemoteActionCompatParcelizer(
                        Gravity.getAbsoluteGravity(0, 0) + 10,
                        (6256 - TextUtils.getTrimmedLength("")).toChar(),
                        TextUtils.indexOf("", '0', 0) + 2392
                    ) as Class<*>,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
                ClassKey.`MediaSessionCompat$QueueItem$1`.put(-709309029, method)
            }
            (method as Method).invoke(null, req, keySource, null, 2, null) as Mac
        } catch (e: Throwable) {
            // Rethrows the invoked method's own exception instead of the reflective wrapper.
            throw e.cause ?: e
        }
        // Hashing starts off, so the output of the first write call stays out of the MAC.
        val sinkWithSig = (JsonSink(arrayOutputStream, sig) as MacToggle).also { it.setEnabled(false) }
        val generator = write.jsonFactory().createGenerator(sinkWithSig as OutputStream, JsonEncoding.UTF8)
        write.write("getScreenManagerProtected", generator)
        generator.writeFieldName("headers")
        // The flush sends the pending field name while hashing is still off. The name is then fed
        // to the Mac by hand, quoted as it appears in the JSON.
        generator.flush()
        // The MAC covers everything from the "headers" field through the params object
        sinkWithSig.setEnabled(true)
        (sinkWithSig as MacUpdater).updateMac("\"headers\"".toByteArray())
        write.writeHeaders(write.headers(), generator)
        generator.writeStringField("method", "getScreenManagerProtected")
        generator.writeFieldName("params")
        generator.writeStartObject()
        generator.writeStringField("tag", tag)
        // The data array is written only for non-null items; an empty list gives an empty array.
        if (items != null) {
            generator.writeFieldName("data")
            generator.writeStartArray()
            for (obj in items) {
                write.readItem(obj, generator)
            }
            generator.writeEndArray()
        }
        generator.writeEndObject()
        // The flush comes before disabling, so every buffered byte of params reaches the Mac.
        generator.flush()
        sinkWithSig.setEnabled(false)
        write.putHeader("hmac", write.read().sign(sig))
        write.close(generator)
    }
}
