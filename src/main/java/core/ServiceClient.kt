package core

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Base64

/**
 * What [JsonRpcClient] calls through: the HTTP client, a request builder already aimed at the
 * server, the call logger, the writers of the request's headers and signature, and the readers of
 * the response members.
 */
interface ServiceClient {

    val httpClient: OkHttpClient

    val requestBuilder: Request.Builder

    val logger: CallLogger

    /**
     * Headers the last response carried, for the calls that send them back.
     */
    val headers: MutableMap<String, String>

    /**
     * The HMAC-SHA256 key this session registered with the server (registerKeys), or null before
     * that: each call then carries the "hmac" footer.
     */
    var hmacKey: ByteArray?

    val jsonFactory: JsonFactory
        get() = mapper.factory

    /**
     * Writes the "headers" member: the headers the last response carried (the session id), which
     * the calls send back. With an [hmacKey], the signature starts here: it covers the bytes from
     * "headers" through the end of "params" (see [writeFooters]).
     */
    fun writeHeaders(generator: JsonGenerator) {
        generator.writeFieldName("headers")
        val key = hmacKey
        if (key != null) {
            // Bytes written before the "headers" name (the comma in front of it) stay unsigned.
            generator.flush()
            (generator.outputTarget as JsonRequestBody.MacOutputStream).start(key, "\"headers\"".toByteArray())
        }
        generator.writeStartObject()
        headers.forEach { (name, value) -> generator.writeStringField(name, value) }
        generator.writeEndObject()
    }

    /**
     * Ends the signature [writeHeaders] started and writes it as {"footers": {"hmac": Base64}}.
     */
    fun writeFooters(generator: JsonGenerator) {
        if (hmacKey == null) return
        generator.flush()
        val hmac = (generator.outputTarget as JsonRequestBody.MacOutputStream).finish()
        generator.writeObjectFieldStart("footers")
        generator.writeStringField("hmac", Base64.getEncoder().encodeToString(hmac))
        generator.writeEndObject()
    }

    /**
     * Reads the "result" member: an object whose "data#type" names the model and whose other
     * members are its fields. [type] is the type expected, or null for any; a nested result
     * that is JSON null reads as null only when [nullable].
     */
    fun readResult(type: String?, parser: JsonParser, nullable: Boolean): RpcResult? {
        if (parser.nextToken() == JsonToken.VALUE_NULL) {
            if (nullable) return null
            throw RpcException(1001, "Response is NULL")
        }
        @Suppress("UNCHECKED_CAST")
        val fields = parser.readValueAs(Map::class.java) as Map<String, Any?>
        val found = fields["data#type"] as? String
        if (type != null && found != type) {
            throw RpcException(1001, "Unexpected result type: $found")
        }
        return RpcResult(found, fields - "data#type")
    }

    /**
     * Reads the "error" member {code, message} and throws it as an [RpcException].
     */
    fun readError(parser: JsonParser) {
        if (parser.nextToken() == JsonToken.VALUE_NULL) return
        val error = parser.readValueAs(Map::class.java)
        val code = (error["code"] as? Number)?.toInt() ?: 1001
        throw RpcException(code, error["message"] as? String ?: "")
    }

    /**
     * Reads the "headers" member and keeps it, replacing the headers of the previous response.
     */
    fun readHeaders(parser: JsonParser) {
        if (parser.nextToken() == JsonToken.VALUE_NULL) return
        val read = parser.readValueAs(Map::class.java)
        headers.clear()
        read.forEach { (name, value) -> if (value != null) headers[name.toString()] = value.toString() }
    }

    fun skipValue(parser: JsonParser) {
        parser.nextToken()
        parser.skipChildren()
    }

    companion object {
        val mapper = ObjectMapper()
    }
}
