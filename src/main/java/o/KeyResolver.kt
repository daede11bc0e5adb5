/*
 * Obtains a key from a Signer when constructed, and can also read a message field from JSON
 * supplied by MessageSource. The results are kept in the mutable key and message fields rather
 * than only being returned.
 */
package o

import android.content.ContextWrapper

import java.util.Properties

import org.json.JSONException
import org.json.JSONObject

class KeyResolver {
    companion object

    val context: ContextWrapper
    var message: String? = null
    var key: String? = null
    var cache: Any? = null
    private val addTimestamp: Boolean
    private val settings: Properties

    constructor(context: ContextWrapper, addTimestamp: Boolean) {
        this.context = context
        this.addTimestamp = addTimestamp
        resolveKey()
        val properties = Properties()
        properties.setProperty("Configuration-key", "2")
        properties.setProperty("Add-timestamp-key", "1")
        settings = properties
    }

    /**
     * Each signer step swallows its own exceptions, so a failing initialize or configure still
     * lets obtainKey run. The method returns null when Signer.create gives null or when obtainKey
     * throws.
     */
    fun resolveKey(): String? {
        val signer: Signer? = Signer.create(null)
        if (signer != null) {
            try {
                signer.initialize()
            } catch (e: Exception) {
            }
            try {
                signer.configure(settings)
            } catch (e: Exception) {
            }
            try {
                // retries recursively until the signer yields a key
                key = signer.obtainKey()
                if (key == null) {
                    resolveKey()
                }
                if (addTimestamp) {
                    message = readMessage()
                    if (message == null) {
                        resolveKey()
                    }
                }
                if (key == null) {
                    resolveKey()
                }
                // A recursive call writes the field itself, so this returns the newest key set by
                // any nested attempt.
                return key
            } catch (e: Exception) {
            }
        }
        return null
    }

    private fun readMessage(): String {
        val rawMessage: String? = MessageSource.load(context)
        // Malformed JSON or a missing message entry gives an empty string rather than null.
        return try {
            JSONObject(rawMessage).getString("message")
        } catch (e: JSONException) {
            ""
        }
    }

}
