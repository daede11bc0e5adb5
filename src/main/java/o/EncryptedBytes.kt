/*
 * Holds a byte array only as ciphertext and decrypts it again each time it is read. create picks a
 * KeySource and copies the input; the constructor encrypts that copy and zeroes it, and the bytes
 * getter runs decrypt. encrypt and decrypt share one pattern: resolve a class by name, get an
 * object from its static method with the "AES/CTR/NoPadding" string, initialise it with an integer
 * mode, the key from loadKey and the source's IV, then run the stored or clear bytes through it.
 * Because the IV and key live in the KeySource, encryption must happen before any read, and the
 * constructor ensures this.
 */
package o

import android.content.Context
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.security.Key
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps a byte array only in encrypted form (AES/CTR) and decrypts it on every read.
 */
class EncryptedBytes private constructor(bytes: ByteArray, receiver: KeySource) {

    /**
     * The key source for this instance; it supplies both the IV and the key, so encrypt and
     * decrypt always see the same pair.
     */
    private val receiver: KeySource
    /**
     * The only copy of the data kept by this object; it is set once in the constructor and never
     * overwritten.
     */
    private val stored: ByteArray

    /**
     * Describes where the AES key comes from: Placeholder asks KeyProvider by name, while
     * WithContext keeps its own wrapped key together with a Context for KeyProvider.
     */
    private sealed class KeySource private constructor(val name: String) {

        /**
         * Sixteen bytes created once per source in init and passed as the IvParameterSpec on every
         * encrypt and decrypt call through this source.
         */
        val iv: ByteArray

        class Placeholder(name: String) : KeySource(name)
        class WithContext(name: String, val context: Context) : KeySource(name) {

            /**
             * Written by loadKey(true) with the wrapped key bytes and read back by loadKey(false);
             * reading it before any encryption would throw, because it is lateinit.
             */
            lateinit var cached: ByteArray
        }

        /**
         * Fills a fresh 16-byte array through a static "write" method found by reflection; that
         * array becomes the IV.
         */
        init {
            val bytes = ByteArray(16)
            try {
                // The Method is looked up only once and cached in ClassKey.methodCache under
                // -2114008155, the same key that loadKey uses for its own 16-byte fill, so later
                // calls skip the class lookup.
                var method = ClassKey.methodCache.get(-2114008155)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = (ClassKey.loadClass(
                        22 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                        ((KeyEvent.getMaxKeyCode() shr 16) + 7673).toChar(),
                        1035 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>).getMethod("write", ByteArray::class.java)
                    ClassKey.methodCache.put(-2114008155, method)
                }
                (method as Method).invoke(null, bytes)
            } catch (e: Throwable) {
                // Reflection wraps anything the target throws; rethrowing the cause lets callers
                // see the original exception and not the wrapper.
                throw e.cause ?: e
            }
            iv = bytes
        }
    }

    /**
     * The field must be set before encrypt runs, because encrypt calls loadKey, which reads
     * receiver.
     */
    init {
        this.receiver = receiver
        val encrypted = encrypt(bytes)
        // The cleartext array is zero-filled once it has been encrypted; create passes a copy, so
        // only that private copy is wiped and the caller's array is left alone.
        bytes.fill(0)
        stored = encrypted
    }

    /**
     * Each read decrypts again and returns a new array, so callers may wipe what they get without
     * harming the stored ciphertext.
     */
    @get:JvmName("bytes")
    val bytes: ByteArray
        get() = decrypt()

    /**
     * Follows the same three calls as encrypt but passes mode 2 in place of 1 and stored in place
     * of the cleartext; CTR with the same key and IV reverses the earlier encryption.
     */
    private fun decrypt(): ByteArray {
        val key = loadKey(false)
        val cipher = try {
            val cipherClass = Class.forName(
                decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
            )
            cipherClass.getMethod(decodeFromTable(28, (-encodedBytes[39]).toByte(), encodedBytes[33].toInt()), String::class.java)
                .invoke(null, "AES/CTR/NoPadding")
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A new spec is built from the source's IV; if that IV differed from the one used at
        // construction, the output would be wrong bytes and no error would be raised.
        val parameterSpec = IvParameterSpec(receiver.iv)
        try {
            val cipherClass = Class.forName(
                decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
            )
            // Resolves an instance method taking (Int, Key, AlgorithmParameterSpec) and calls it
            // on the object obtained above.
            cipherClass.getMethod(
                decodeFromTable(encodedBytes[18].toShort(), encodedBytes[5], (encodedBytes[5] - 5).toByte().toInt()),
                Int::class.java, Key::class.java, AlgorithmParameterSpec::class.java
            ).invoke(cipher, 2, key, parameterSpec)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val plaintext = try {
            val cipherClass = Class.forName(
                decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
            )
            val nameStart = (encodedBytes[17] - 1).toByte()
            // The final call takes the whole byte array in one go and returns the result as a new
            // ByteArray.
            cipherClass.getMethod(
                decodeFromTable(nameStart.toShort(), nameStart, (-encodedBytes[39]).toByte().toInt()),
                ByteArray::class.java
            ).invoke(cipher, stored) as ByteArray
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return plaintext
    }

    /**
     * Called only from the constructor; loadKey(true) runs first, so in the WithContext case the
     * wrapped key is created and cached before any read can ask for it.
     */
    private fun encrypt(cleartext: ByteArray): ByteArray {
        val key = loadKey(true)
        val cipher = try {
            val cipherClass = Class.forName(
                decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
            )
            cipherClass.getMethod(decodeFromTable(28, (-encodedBytes[39]).toByte(), encodedBytes[33].toInt()), String::class.java)
                .invoke(null, "AES/CTR/NoPadding")
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Uses the same IV as decrypt; the IV is never changed after the KeySource is built.
        val parameterSpec = IvParameterSpec(receiver.iv)
        try {
            val cipherClass = Class.forName(
                decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
            )
            cipherClass.getMethod(
                decodeFromTable(encodedBytes[18].toShort(), encodedBytes[5], (encodedBytes[5] - 5).toByte().toInt()),
                Int::class.java, Key::class.java, AlgorithmParameterSpec::class.java
            ).invoke(cipher, 1, key, parameterSpec)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val ciphertext = try {
            val cipherClass = Class.forName(
                decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
            )
            val nameStart = (encodedBytes[17] - 1).toByte()
            cipherClass.getMethod(
                decodeFromTable(nameStart.toShort(), nameStart, (-encodedBytes[39]).toByte().toInt()),
                ByteArray::class.java
            ).invoke(cipher, cleartext) as ByteArray
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return ciphertext
    }

    /**
     * Returns the AES key for either direction. Placeholder sources get it from KeyProvider each
     * call. WithContext sources create a 16-byte key on encrypt, wrap it with KeyProvider's
     * encryption key, store the wrapped form in cached, and on decrypt unwrap cached with
     * KeyProvider's decryption key.
     */
    private fun loadKey(forEncrypt: Boolean): SecretKey {
        val key = when (receiver) {
            is KeySource.Placeholder -> {
                // The key is fetched again on every call; nothing is cached here for Placeholder
                // sources.
                KeyProvider.secretKey(receiver.name)
            }

            is KeySource.WithContext -> {
                // A random AES key is wrapped with the provider's key and kept in the source.
                val keyBytes: ByteArray
                // The true branch runs once per instance, from the constructor; every later call
                // comes through decrypt with false.
                if (forEncrypt) {
                    keyBytes = ByteArray(16)
                    try {
                        var method = ClassKey.methodCache.get(-2114008155)
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 21
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (ClassKey.loadClass(
                                classIndex,
                                (7673 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 1035
                            ) as Class<*>).getMethod("write", ByteArray::class.java)
                            ClassKey.methodCache.put(-2114008155, method)
                        }
                        (method as Method).invoke(null, keyBytes)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val transformation = decodeString(17903 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern()
                    val cipher = try {
                        val cipherClass = Class.forName(
                            decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
                        )
                        cipherClass.getMethod(decodeFromTable(28, (-encodedBytes[39]).toByte(), encodedBytes[33].toInt()), String::class.java)
                            .invoke(null, transformation)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Wrapping calls the initialising method with only (mode 1, key), with no IV
                    // spec, unlike encrypt and decrypt.
                    val wrappingKey = KeyProvider.encryptionKey("", receiver.context)
                    try {
                        val cipherClass = Class.forName(
                            decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
                        )
                        cipherClass.getMethod(
                            decodeFromTable(encodedBytes[18].toShort(), encodedBytes[5], (encodedBytes[5] - 5).toByte().toInt()),
                            Int::class.java, Key::class.java
                        ).invoke(cipher, 1, wrappingKey)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val encryptedKey = try {
                        val cipherClass = Class.forName(
                            decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
                        )
                        val nameStart = (encodedBytes[17] - 1).toByte()
                        cipherClass.getMethod(
                            decodeFromTable(nameStart.toShort(), nameStart, (-encodedBytes[39]).toByte().toInt()),
                            ByteArray::class.java
                        ).invoke(cipher, keyBytes) as ByteArray
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Only the wrapped form is kept; keyBytes itself goes on into the
                    // SecretKeySpec below.
                    receiver.cached = encryptedKey
                } else {
                    // Mirrors the wrap branch: the same object lookup, but mode 2 and
                    // KeyProvider.decryptionKey.
                    val transformation = decodeString(KeyEvent.normalizeMetaState(0) + 17903, charArrayOf()).intern()
                    val cipher = try {
                        val cipherClass = Class.forName(
                            decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
                        )
                        cipherClass.getMethod(decodeFromTable(28, (-encodedBytes[39]).toByte(), encodedBytes[33].toInt()), String::class.java)
                            .invoke(null, transformation)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val unwrappingKey = KeyProvider.decryptionKey("", receiver.context)
                    try {
                        val cipherClass = Class.forName(
                            decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
                        )
                        cipherClass.getMethod(
                            decodeFromTable(encodedBytes[18].toShort(), encodedBytes[5], (encodedBytes[5] - 5).toByte().toInt()),
                            Int::class.java, Key::class.java
                        ).invoke(cipher, 2, unwrappingKey)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Holds the value written by the earlier encrypt call on this same source.
                    val encryptedKey = receiver.cached
                    keyBytes = try {
                        val cipherClass = Class.forName(
                            decodeFromTable((encodedBytes[24] + 1).toByte().toShort(), (encodedBytes[33] - 1).toByte(), encodedBytes[4].toInt())
                        )
                        val nameStart = (encodedBytes[17] - 1).toByte()
                        cipherClass.getMethod(
                            decodeFromTable(nameStart.toShort(), nameStart, (-encodedBytes[39]).toByte().toInt()),
                            ByteArray::class.java
                        ).invoke(cipher, encryptedKey) as ByteArray
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Both branches end with raw bytes that are turned into an AES key; a Placeholder
                // key from KeyProvider is returned as it is.
                SecretKeySpec(keyBytes, "AES")
            }
        }
        return key
    }

    companion object {

        /**
         * Set once in the companion init and then mixed into every value decodeString produces.
         */
        private var BarBounds = 0L
        /**
         * Read by decodeFromTable as its table; every class and method name resolved in this file
         * is built from it.
         */
        private var encodedBytes = ByteArray(0)
        const val tag = 138

        init {
            initBarBounds()
            ViewConfiguration.getTouchSlop()
        }

        /**
         * The KeyStoreSupport instance is created on the first create call and shared by all later
         * ones.
         */
        private val lazyHolder = lazy { KeyStoreSupport() }

        /**
         * Factory for instances; the caller's array is copied, so the constructor's zero-fill
         * never touches it.
         */
        fun create(
            bytes: ByteArray,
            context: Context
        ): EncryptedBytes {
            // When hasSymmetricKeys() is false the key is generated and wrapped locally, and the
            // source then holds the application context rather than the one passed in.
            val receiver = if (!lazyHolder.value.hasSymmetricKeys()) {
                val applicationContext = context.applicationContext

                KeySource.WithContext("", applicationContext)
            } else {
                KeySource.Placeholder("")
            }

            // copyOf hands the constructor its own array to encrypt and then wipe.
            return EncryptedBytes(bytes.copyOf(), receiver)
        }

        private fun initBarBounds() {
            BarBounds = -2575184753617226090L
        }

        // Decodes the given chars through the loaded helper methods.
        private fun decodeString(key: Int, chars: CharArray): String {
            // The state object carries both the key and the running index, and both helper methods
            // receive it.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index itself; the loop depends on the second
            // helper to move it forward.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                val value = try {
                    var method = ClassKey.methodCache.get(1620296405)
                    if (method == null) {
                        val classIndex = 21 - TextUtils.lastIndexOf("", '0')
                        val classChar = (ImageFormat.getBitsPerPixel(0) + 27734).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ClassKey.loadClass(
                            classIndex,
                            classChar,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 7143
                        ) as Class<*>).getMethod("", Int::class.java, Any::class.java, Any::class.java)
                        ClassKey.methodCache.put(1620296405, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each helper result is XORed with BarBounds combined with a fixed constant, so
                // the output depends on initBarBounds having run first.
                values[index] = value xor (BarBounds xor 0x35a0009c1d103652L)
                // Cached under -1275577095; the second pass uses the same cache key, so whichever
                // pass resolves it first supplies it to the other.
                try {
                    var method = ClassKey.methodCache.get(-1275577095)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ClassKey.loadClass(
                            51 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            3975 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassKey.methodCache.put(-1275577095, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each stored Long is narrowed through Int to Char, so only its low 16
            // bits end up in the string.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // This pass indexes by state.index as well, so it was reset to 0 just above and is
                // again moved forward by the helper.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ClassKey.methodCache.get(-1275577095)
                    if (method == null) {
                        method = (ClassKey.loadClass(
                            50 - View.getDefaultSize(0, 0),
                            (android.os.Process.myTid() shr 22).toChar(),
                            3975 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassKey.methodCache.put(-1275577095, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds a name from the encoded byte table.
        private fun decodeFromTable(offset: Short, start: Byte, length: Int): String {
            val size = length + 4
            val table: ByteArray? = encodedBytes
            var value = start + 100
            // Position is incremented before each read, so the first table byte read is at 35 -
            // offset.
            var position = 34 - offset
            val out = ByteArray(size)
            val last = size - 1
            var i: Int
            if (table != null) {
                i = 0
            } else {
                i = 0
                value = value + last - 10
            }
            // Loops until index last has been written; with size = length + 4, that means length +
            // 3 table reads.
            while (true) {
                position++
                out[i] = value.toByte()
                if (i == last) {
                    // Each byte is masked with 0xff before conversion, so negative bytes map to
                    // chars 128 to 255 and not to sign-extended values.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                val b = table!![position]
                i++
                value = value + b - 10
            }
        }
    }
}
