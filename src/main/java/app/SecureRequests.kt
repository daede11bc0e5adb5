/*
 * Builds a javax.crypto Cipher by calling a factory method found through reflection, then passes
 * it to SecureStore and SecureEntry operations that run on GlobalScope unless a scope is supplied.
 * The factory class name, method name and cipher spec are rebuilt at run time: decodeLiteral works
 * from securitySeed, and decodeString works from the key fields and byteTable. decodeString finds
 * its helper methods through ClassRegistry.resolve and keeps them in ClassRegistry.methodCache.
 * launchUnit and launchMarker create a new cipher on every call, and launchDeferred does so only
 * when fromCache is null. checkAndNotify runs an access check and, for result 3, may change which
 * account MainApplication has selected.
 */
package app

import o.MainApplication
import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import java.lang.reflect.Method
import javax.crypto.Cipher

// lookup table for decodeLiteral
private val securitySeed = byteArrayOf(
    0x2A.toByte(), 0xF2.toByte(), 0x4E.toByte(), 0xB0.toByte(), 0x08.toByte(), 0x19.toByte(), 0xDF.toByte(), 0x2F.toByte(),
    0x0F.toByte(), 0x0B.toByte(), 0xF7.toByte(), 0x17.toByte(), 0xFF.toByte(), 0x0C.toByte(), 0x01.toByte(), 0x1F.toByte(),
    0xF5.toByte(), 0x21.toByte(), 0xC0.toByte(), 0x3F.toByte(), 0x19.toByte(), 0x11.toByte(), 0x01.toByte(), 0x0E.toByte(),
    0x05.toByte(), 0xC9.toByte(), 0x1F.toByte(), 0x30.toByte(), 0x11.toByte(), 0x02.toByte(), 0x07.toByte(), 0x17.toByte()
)

const val cipherOffset = 0x17

// keys used by decodeString
private var keyAnchor = -1243772465
private var indexKey = 917464382
private var stateKey = -1691523511

// encoded tables read by decodeString
private var byteTable: ByteArray? = byteArrayOf(
    43, 46, -46, -46, -41, -44, -58, -56, 9, -57, 47, 44, -10, 58, 40, 41, -63, 57, 57, -42
)
/**
 * Read only on the branches of decodeString taken when byteTable is null; while byteTable is set,
 * the byte branches are used.
 */
private var shortTable: ShortArray? = null

// Creates the cipher through a factory method resolved by reflection.
private fun createCipher(): Cipher {
    // Each argument combines a constant with a platform call made on zero or default input, and
    // the decoded result is interned before it is passed to the factory.
    val cipherSpec = decodeString(
        View.MeasureSpec.getMode(0).toByte(),
        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 787541837,
        -26 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toShort(),
        2089620247 - (ViewConfiguration.getPressedStateDuration() shr 16)
    ).intern()

    val args = arrayOf<Any?>(cipherSpec)

    // Method.invoke wraps exceptions thrown inside the target in InvocationTargetException, so the
    // catch below rethrows the cause and callers see the original exception.
    return try {
        // The class name and the method name come from the same seed byte, with the length seed
        // and start seed swapped between the two decodeLiteral calls.
        val factoryClass = Class.forName(
            decodeLiteral(
                (securitySeed[14] - 1).toByte().toShort(),
                securitySeed[14].toShort(),
                (securitySeed[14] - 1).toByte().toInt()
            )
        )
        // The factory is looked up with one String parameter and invoked statically through the
        // null receiver; the cast fails if it returns anything other than a Cipher.
        factoryClass.getMethod(
            decodeLiteral(
                securitySeed[14].toShort(),
                (securitySeed[14] - 1).toByte().toShort(),
                securitySeed[14].toInt()
            ),
            String::class.java
        ).invoke(null, *args) as Cipher
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Runs load on the store through run and returns load's result; a non-null fromCache skips
 * building a cipher.
 */
fun launchDeferred(api: SecureStore<*>, jsonPayload: String, scope: CoroutineScope = kotlinx.coroutines.GlobalScope, fromCache: Cipher? = null)  =
        api.run {
            load(jsonPayload, fromCache ?: createCipher(), scope)
        }


/**
 * Always uses GlobalScope, because the scope parameter exists only on the private overload.
 */
fun launchUnit(api: SecureStore<*>, jsonPayload: String, apiCall: Payload) = launchUnitInternal(api, jsonPayload, apiCall, kotlinx.coroutines.GlobalScope)

private fun launchUnitInternal(api: SecureStore<*>, jsonPayload: String, apiCall: Payload, scope: CoroutineScope) =
        api.run {
            save(jsonPayload, apiCall, createCipher(), scope)
        }

fun launchMarker(
        marker: SecureEntry<*>,
        jsonPayload: String,
        markerCall: Payload,
        unregisterBroadcast: Payload
) = launchMarkerInternal(marker, jsonPayload, markerCall, unregisterBroadcast, kotlinx.coroutines.GlobalScope)

private fun launchMarkerInternal(
        marker: SecureEntry<*>,
        jsonPayload: String,
        markerCall: Payload,
        unregisterBroadcast: Payload,
        scope: CoroutineScope
) =
        marker.run {
            update(jsonPayload, markerCall, unregisterBroadcast, createCipher(), scope)
        }

/**
 * Builds a new SessionInfo whose signal is whatever SignalParser.parse returns for sessionId.
 */
fun sessionFor(sessionId: String): SessionInfo {
    val x = sessionId.let { SessionInfo().apply { signal = SignalParser.parse(it) } }
    return x
}

// True if this entry is an instance of the class resolved through ClassRegistry.
fun SecureEntry<*>.isRegisteredInstance(): Boolean = (ClassRegistry.resolve(
    21 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
    (58206 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
    Process.getElapsedCpuTime().compareTo(0L) + 3062
) as Class<*>).isInstance(this)

/**
 * Returns moduleName unchanged for registered instances; for any other entry it returns the
 * entry's convert result.
 */
fun readText(apiKeyExchange: SecureEntry<*>, moduleName: String): String = if (apiKeyExchange.isRegisteredInstance()) moduleName else apiKeyExchange.convert(moduleName)

/**
 * Runs the access check and returns true when it reports 1.
 * A result of 3 (with the security setting enabled) may store the other account id in its entry and select it.
 */
fun checkAndNotify(decoder: SecureStore<*>, context: Context, moduleName: String): Boolean {
    var popUpCalled = false
    // Read once so that the access check and the branch below see the same setting.
    val enabled = SecurityConfig.isEnabled()
    val r = decoder.checkAccess(context, moduleName, enabled)
    if (enabled) { when (r) {
        // The cast throws ClassCastException if the application context is not a MainApplication.
        3 -> { val localContext = context.applicationContext as MainApplication
            // isLegacy is true when moduleName matches the account id returned for true, and it
            // picks the side that is selected first.
            val isLegacy = moduleName == localContext.accountId(true).toString()
            localContext.accountSwitcher().select(isLegacy, true)
            // If both ids are equal, the switch is always wanted; if they differ, it is wanted
            // only when the current side is blocked or pending.
            if (localContext.accountId(true) != localContext.accountId(false)) {
                if (isLegacy) {
                    if (localContext.isPrimaryBlocked() || localContext.isPrimaryPending())
                        popUpCalled = true
                } else
                    if (localContext.isSecondaryBlocked() || localContext.isSecondaryPending())
                        popUpCalled = true
            } else
                popUpCalled = true
            // When the other side can be switched to, its id is written into the current side's
            // entry storage, and then the other side is selected.
            if (localContext.canSwitch(!isLegacy) && popUpCalled) {
                (if (isLegacy) { localContext.primaryEntry() } else { localContext.secondaryEntry() }).storage().putValue(localContext.accountId(!isLegacy).toString())
                localContext.accountSwitcher().select(!isLegacy, true)
            }
        }
    } }
    // Only 1 counts as success, so a result of 3 returns false even after an account switch.
    return r == 1
}

// Rebuilds an encoded string with the helper methods resolved through ClassRegistry.
private fun decodeString(mask: Byte, variant: Int, lengthSeed: Int, shift: Short, indexSeed: Int): String {
    // state carries index, count, current and previous between the helper x and the loop below.
    val state = DecodeState()
    val builder = StringBuilder()
    // Resolves helper t on first use and caches it under a fixed key, so later calls skip
    // ClassRegistry.resolve.
    var length = try {
        var method = ClassRegistry.methodCache.get(-811277739)
        if (method == null) {
            method = (ClassRegistry.resolve(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 49,
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                KeyEvent.getDeadChar(0, 0) + 5780
            ) as Class<*>).getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            ClassRegistry.methodCache.put(-811277739, method)
        }
        (method as Method).invoke(null, lengthSeed, keyAnchor) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    // A length of -1 means that the real length is stored inside the tables.
    val fromTable = length == -1
    if (fromTable) {
        var table = byteTable
        if (table != null) {
            // The decoded copy only feeds the null check below; the length is read from byteTable
            // itself.
            val decoded = ByteArray(table.size)
            for (index in table.indices) {
                decoded[index] = try {
                    var method = ClassRegistry.methodCache.get(414260941)
                    if (method == null) {
                        method = (ClassRegistry.resolve(
                            40 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            5481 - MotionEvent.axisFromString("")
                        ) as Class<*>).getMethod("v", Int::class.javaPrimitiveType)
                        ClassRegistry.methodCache.put(414260941, method)
                    }
                    (method as Method).invoke(null, table[index].toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = decoded
        }
        if (table != null) {
            val position = try {
                var method = ClassRegistry.methodCache.get(-811277739)
                if (method == null) {
                    method = (ClassRegistry.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 49,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        Color.green(0) + 5780
                    ) as Class<*>).getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ClassRegistry.methodCache.put(-811277739, method)
                }
                (method as Method).invoke(null, indexSeed, indexKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // XOR with the 64-bit constant followed by toInt keeps its low 32 bits; truncating the
            // sum to a byte limits the length to -128..127.
            length = ((byteTable!![position].toLong() xor 0x3d7d2c7ab5dd89d7L).toInt().toByte() +
                    (keyAnchor.toLong() xor 0x3d7d2c7ab5dd89d7L).toInt()).toByte().toInt()
        } else {
            length = ((shortTable!![indexSeed + (indexKey.toLong() xor 0x3d7d2c7ab5dd89d7L).toInt()].toLong() xor 0x3d7d2c7ab5dd89d7L).toInt().toShort() +
                    (keyAnchor.toLong() xor 0x3d7d2c7ab5dd89d7L).toInt()).toShort().toInt()
        }
    }

    // A length of zero or below skips decoding and returns an empty string.
    if (length > 0) {
        // The start index includes length, so reading backwards count characters ends near
        // indexSeed; table-sourced lengths start one entry later.
        state.index = indexSeed + length - 2 + (indexKey.toLong() xor 0x3d7d2c7ab5dd89d7L).toInt() + (if (fromTable) 1 else 0)
        // Helper x must return the builder and set state.current to the first character, which is
        // appended right after.
        val result = try {
            var method = ClassRegistry.methodCache.get(-251589145)
            if (method == null) {
                method = (ClassRegistry.resolve(
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 12,
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    Color.red(0) + 1295
                ) as Class<*>).getMethod("x", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                ClassRegistry.methodCache.put(-251589145, method)
            }
            (method as Method).invoke(null, state, variant, stateKey, builder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (result as StringBuilder).append(state.current)
        state.previous = state.current

        // As above, this copy only decides useBytes.
        var table = byteTable
        if (table != null) {
            val decoded = ByteArray(table.size)
            for (index in table.indices) {
                decoded[index] = (table[index].toLong() xor 0x3d7d2c7ab5dd89d7L).toInt().toByte()
            }
            table = decoded
        }
        val useBytes = table != null

        // Count starts at 1 because the first character is already in the builder.
        state.count = 1
        while (state.count < length) {
            if (useBytes) {
                // The post-decrement makes reads walk from the start index toward the start of the
                // table.
                val value = (byteTable!![state.index--].toLong() xor 0x3d7d2c7ab5dd89d7L).toInt().toByte()
                // Each character is a delta from the previous one: with previous 'A' (65), (value
                // + shift) as a byte of 3 and mask 0, the result is 68, 'D'.
                state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val value = (shortTable!![state.index--].toLong() xor 0x3d7d2c7ab5dd89d7L).toInt().toShort()
                state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(state.current)
            state.previous = state.current
            state.count = state.count + 1
        }
    }
    return builder.toString()
}

// Rebuilds a short encoded name from securitySeed; each byte becomes one char.
@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private fun decodeLiteral(lengthSeed: Short, startSeed: Short, offsetSeed: Int): String {
    val table = securitySeed
    // startSeed 2 gives a first value of 2 * 3 + 103 = 109.
    var value = startSeed * 3 + 103
    // Each offsetSeed step moves the starting read position in securitySeed back by 10.
    var index = 14 - offsetSeed * 10
    // lengthSeed 1 gives 19 - 8 = 11 bytes; lengthSeed 3 gives a negative size, and ByteArray then
    // throws.
    val length = 19 - (lengthSeed.toInt() shl 3)
    val d = ByteArray(length)
    var position = 0
    while (true) {
        // Only the low 8 bits of value are stored.
        d[position++] = value.toByte()
        if (position == length) {
            // The deprecated String(bytes, hibyte) constructor with hibyte 0 maps each byte to one
            // char with a zero high byte.
            return java.lang.String(d, 0).toString()
        }
        // Each next value adds the next signed seed byte minus 10, reading securitySeed forward
        // from index.
        value = value + table[index++] - 10
    }
}
