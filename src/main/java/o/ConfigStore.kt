/*
 * Supplies the request layer with a Mac whose class and method names are rebuilt from STRING_TABLE
 * at run time, keyed with 32 bytes from a reflectively resolved writer. It also exchanges state
 * with the server: read adds the app's feature flags, display density and NFC state to outgoing
 * parameters, and onResponse copies the returned flags, refresh tags, cache pairs, cid and server
 * time back into the application. One MainApplication instance is passed to the base class as
 * context, config source and error reporter, and its read() result is used as the interceptor.
 */
package o

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.fasterxml.jackson.databind.ObjectMapper
import o.ClassKey
import o.CrashlyticsOriginAnalyticsEventLogger
import java.lang.reflect.Method
import java.security.Key
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class ConfigStore(private val typeface: MainApplication) : ApiRequest(typeface as Context, AppSessionSource(typeface) as SessionSource, typeface as ConfigSource, arrayOf(typeface.read() as RequestInterceptor), typeface as ErrorReporter) {

    private val mapper = ObjectMapper()

    override fun createMac(algorithm: String): Mac {
        // The Mac is obtained through a static factory whose class and method names are decoded at runtime
        val mac: Mac = try {
            val args = arrayOf<Any?>(algorithm)
            val classStart = (STRING_TABLE[1] + 1).toByte()
            val classLength = (-STRING_TABLE[21]).toByte()
            val classOffset = STRING_TABLE[30]
            val classOut = arrayOfNulls<Any>(1)
            decode(classStart.toShort(), classLength, classOffset.toShort(), classOut)
            val macClass = Class.forName(classOut[0] as String)
            val factoryStart = (STRING_TABLE[30] - 1).toByte()
            val factoryLength = (factoryStart.toInt() or 7).toByte()
            val methodOut = arrayOfNulls<Any>(1)
            decode(factoryStart.toShort(), factoryLength, (factoryLength - 1).toByte().toShort(), methodOut)
            macClass.getMethod(methodOut[0] as String, String::class.java).invoke(null, *args) as Mac
        } catch (e: Throwable) {
            // Reflective calls wrap failures, so the underlying cause is rethrown when there is
            // one; lookup errors with no cause are rethrown as they are.
            throw e.cause ?: e
        }
        // The 32 key bytes are filled in by a cached, reflectively resolved static "write" method
        val keyBytes = ByteArray(32)
        try {
            val args = arrayOf<Any?>(keyBytes)
            var writer: Any? = ClassKey.`MediaSessionCompat$QueueItem$1`.get(-2114008155)
            if (writer == null) {
                writer = (ClassKey.RemoteActionCompatParcelizer(MotionEvent.axisFromString("") + 22,
                        (7673 - TextUtils.getTrimmedLength("")).toChar(),
                        1035 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>).getMethod("write", ByteArray::class.java)
                ClassKey.`MediaSessionCompat$QueueItem$1`.put(-2114008155, writer)
            }
            (writer as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The key is tagged with the same algorithm name that was used to create the Mac.
        val key: Key = SecretKeySpec(keyBytes, algorithm)
        // The Mac is initialised with the key through a reflectively resolved method
        try {
            val args = arrayOf<Any?>(key)
            val classStart = (STRING_TABLE[1] + 1).toByte()
            val classLength = (-STRING_TABLE[21]).toByte()
            val classOffset = STRING_TABLE[30]
            val classOut = arrayOfNulls<Any>(1)
            decode(classStart.toShort(), classLength, classOffset.toShort(), classOut)
            val macClass = Class.forName(classOut[0] as String)
            val initStart = STRING_TABLE[1]
            val initLength = (initStart - 2).toByte()
            val methodOut = arrayOfNulls<Any>(1)
            decode(initStart.toShort(), initLength, initLength.toShort(), methodOut)
            // The Mac is initialised in place, so the instance built in the first block is the one
            // returned.
            macClass.getMethod(methodOut[0] as String, Key::class.java).invoke(mac, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return mac
    }

    override fun read(s: String): Mac {
        // Every call builds a new, freshly keyed Mac.
        return createMac(s)
    }

    override fun onComplete(params: RequestParams, path: String) {
    }

    override fun write(params: RequestParams, path: String) {
    }

    override fun read(params: RequestParams, path: String) {
        // The base parameters are written first, and the app-specific entries are added after
        // them.
        super.read(params, path)
        params.write("pfmEnabled", typeface.isPfmEnabled().toString())
        params.write("cardsUnavailable", typeface.isCardsUnavailable().toString())
        params.write("ucfinUnavailable", typeface.isFinancingUnavailable().toString())
        params.write("dpr", read().resources.displayMetrics.density.toString())
        // Reported as true only when the app flag is set and the device supports NFC.
        params.write("nfc", (typeface.isNfcEnabled() && NfcSupport.isAvailable(typeface as Context)).toString())
        params.write("servicesProvider", "provider/gms")
    }

    override fun onResponse(params: RequestParams, path: String, error: Exception?) {
        // Each key below is applied only when the response contains it, so an absent key leaves
        // the stored value unchanged.
        super.onResponse(params, path, error)
        params.value("pfmEnabled")?.let {
            typeface.setPfmEnabled(it.toBoolean())
        }
        params.value("cardsUnavailable")?.let {
            typeface.setCardsUnavailable(it.toBoolean())
        }
        params.value("ucfinUnavailable")?.let {
            typeface.setFinancingUnavailable(it.toBoolean())
        }
        params.value("refreshTags")?.apply {
            // A value of "a;;b;a" yields the set {a, b}, because empty segments are dropped and
            // duplicates collapse.
            split(';').asSequence().filter(NonEmptyFilter).toSet().let { tags ->
                RefreshTagStore.tags().addAll(tags)
            }
        }
        params.value("cachePairs")?.apply {
            // A value that is not a JSON object of strings makes readValue throw, and nothing is
            // added to the cache.
            val cachePairsMap: HashMap<String, String> = mapper.readValue(this, CachePairsType())
            CrashlyticsOriginAnalyticsEventLogger.IconCompatParcelizer().putAll(cachePairsMap)
        }
        params.value("cid")?.apply {
            typeface.setCid(this)
        }
        params.value("currentTimestamp")?.apply {
            // The previous server timestamp and the new one are passed together, and this happens
            // only while sync is enabled.
            if (ServerTime.isSyncEnabled()) {
                val oldTimestamp = typeface.lastServerTimestamp()
                typeface.write(oldTimestamp, ParsedInstant(this).millis)
            }
        }
        params.value("currentTimestamp")?.apply {
            val now = ParsedInstant.write()
            // Offset is server time minus local time. For example, a server value of 1,000,500 ms
            // against a local 1,000,000 ms gives 500.
            val elapsedTimeOffset = ParsedInstant(this).millis - now.millis
            typeface.read(elapsedTimeOffset)
        }
    }

    companion object {
        const val VERSION = 221

        private val STRING_TABLE = byteArrayOf(93, 2, 59, 59, -15, -5, -21, -1, -31, 11, -33, 64, -63,
                -25, -17, -1, -14, -5, 55, -41, -30, -12, -8, -25, 33, -47, -15, -11, 9, -23, 1, -12)

        // Rebuilds an encoded string: each following byte is the previous one minus a table entry minus 10
        private fun decode(start: Short, length: Byte, offset: Short, out: Array<Any?>) {
            // The output is always length + 4 bytes long, so a length of 5 produces 9 characters.
            val size = length + 4
            var value = start + 103
            // Every offset step moves three table entries, so an offset of 2 starts reading at
            // index 10.
            var index = offset * 3 + 4
            val table: ByteArray? = STRING_TABLE
            val bytes = ByteArray(size)
            var pos = 0
            if (table == null) {
                val diff = value - index
                index++
                value = diff - 10
            }
            while (true) {
                val next = pos + 1
                // Only the low 8 bits are kept. With ISO-8859-1 each byte maps to exactly one
                // character.
                bytes[pos] = value.toByte()
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![index]
                index++
                value = value - delta - 10
                pos = next
            }
        }
    }
}
