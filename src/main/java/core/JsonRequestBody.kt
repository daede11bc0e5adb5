package core

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonGenerator
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.FilterOutputStream
import java.io.OutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * A request body of one JSON object whose members [write] fills in. The logger is not consulted.
 */
class JsonRequestBody(private val write: (JsonGenerator) -> Unit, private val logger: CallLogger) : RequestBody() {

    override fun contentType(): MediaType = "application/json".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        val generator = ServiceClient.mapper.factory.createGenerator(MacOutputStream(sink.outputStream()), JsonEncoding.UTF8)
        generator.writeStartObject()
        write(generator)
        generator.writeEndObject()
        generator.flush()
    }

    /** Passes the body's bytes on and, between [start] and [finish], feeds them to an HMAC-SHA256. */
    class MacOutputStream(out: OutputStream) : FilterOutputStream(out) {
        private var mac: Mac? = null

        /** Starts the HMAC under [key] with [prefix], bytes already written but to be signed. */
        fun start(key: ByteArray, prefix: ByteArray) {
            mac = Mac.getInstance("HmacSHA256").apply {
                init(SecretKeySpec(key, "HmacSHA256"))
                update(prefix)
            }
        }

        /** The HMAC of the bytes since [start]; later bytes are not signed. */
        fun finish(): ByteArray = mac!!.doFinal().also { mac = null }

        override fun write(b: Int) {
            mac?.update(b.toByte())
            out.write(b)
        }

        override fun write(b: ByteArray, off: Int, len: Int) {
            mac?.update(b, off, len)
            out.write(b, off, len)
        }
    }
}
