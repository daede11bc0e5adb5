/*
 * Wraps a Bundle in a Parcelable so that large contents can travel through a Parcel. Small bundles
 * are written inline; larger ones are marshalled, encrypted with a fresh AES key and written to a
 * temp file, and only the size, file path and key go into the parcel. Helper.pack empties a bundle
 * into a FatBundle stored under a private key, and Helper.unpack later pulls that entry out and
 * copies its contents back. The FatBundle's own bundle is cleared after each write and after
 * restore, so each step works once.
 */
package app

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import o.ErrorReporter

/**
 * Holds a private copy of a bundle; the leading marker byte of its parcel form is what chooses
 * between the inline, cache-file and empty layouts.
 */
class FatBundle : Parcelable {
    /**
     * Null only when built from a null source or read from a parcel with marker 2; otherwise an
     * owned copy that later steps clear.
     */
    private var bundle: Bundle? = null

    /**
     * Copies the source into a new Bundle and then clears the source, so the caller's bundle ends
     * up empty and the contents live only here.
     */
    constructor(source: Bundle?) {
        if (source != null) {
            bundle = Bundle(source)
            HELPER.clearBundle(source)
        } else {
            bundle = null
        }
    }

    /**
     * Mirrors writeToParcel. Fields are read in the order marker, size, path, key, and that order
     * must match the writer. On any caught failure the bundle stays as an empty Bundle rather than
     * null.
     */
    constructor(parcel: Parcel) {
        val isFatInCache = parcel.readByte().toInt()
        // Marker 2 leaves bundle null, and marker values other than 0, 1 or 2 leave an empty
        // Bundle.
        if (isFatInCache != 2) {
            val thread = Thread.currentThread()
            bundle = Bundle(thread.contextClassLoader)
            if (isFatInCache == 1) {
                val bundleSize = parcel.readInt()
                val cacheFilePath = parcel.readString()
                var inputStream: InputStream? = null

                try {
                    val file = File(cacheFilePath)
                    // The AES key follows the cache file path in the parcel
                    val keyBytes = ByteArray(16)
                    parcel.readByteArray(keyBytes)
                    // Only files created by the writer in the temp folder are opened, so a path
                    // read from the parcel cannot point elsewhere.
                    if (!isCacheFile(cacheFilePath)) {
                        throw IOException("Invalid cache file: " + cacheFilePath)
                    }
                    // The file must hold at least as many bytes as the stated plaintext size, and
                    // a negative size is rejected before the array is allocated.
                    if (bundleSize < 0 || bundleSize > file.length()) {
                        throw IOException("Invalid cache size: " + bundleSize + " bytes.")
                    }
                    val key = SecretKeySpec(keyBytes, "AES")
                    val cipher = cipherBytes.decode(Cipher.DECRYPT_MODE, key)
                    inputStream = CipherInputStream(FileInputStream(file), cipher)
                    var bundleBytes = ByteArray(bundleSize)
                    // A single read may return fewer bytes, so the loop keeps filling the array.
                    // Once position reaches bundleSize, the next read asks for 0 bytes and returns
                    // 0, which ends the loop; end of stream returns -1.
                    var count = inputStream.read(bundleBytes)

                    var position = 0
                    while (count > 0) {
                        position += count
                        count = inputStream.read(bundleBytes, position, bundleSize - position)
                    }

                    // For example, a 500000-byte bundle cut short at 480000 decrypted bytes fails
                    // here instead of being unmarshalled half-filled.
                    if (position != bundleSize) {
                        throw IOException("Invalid cache size. Read: " + position + ", expected: " + bundleSize + " bytes.")
                    }

                    // The decrypted bytes are the raw marshalled form of the bundle; the position
                    // is rewound to 0 before the bundle reads it back.
                    val cacheParcel = Parcel.obtain()
                    cacheParcel.unmarshall(bundleBytes, 0, bundleSize)
                    cacheParcel.setDataPosition(0)
                    bundle?.readFromParcel(cacheParcel)
                } catch (e: IOException) {
                    HELPER.printError(e)
                } catch (e: NoSuchPaddingException) {
                    HELPER.printError(e)
                } catch (e: NoSuchAlgorithmException) {
                    HELPER.printError(e)
                } catch (e: InvalidKeyException) {
                    HELPER.printError(e)
                } finally {
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        HELPER.printError(e)
                    }
                }
            } else if (isFatInCache == 0) {
                // In the inline layout the bundle data follows the marker byte directly in the
                // same parcel.
                bundle?.readFromParcel(parcel)
            }
        }

    }

    // Marker byte: 0 = bundle inline, 1 = bundle in an encrypted cache file, 2 = no bundle
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null bundle is written as the single byte 2.
        if (bundle == null) {
            dest.writeByte(2)
        } else {
            val parcel: Parcel = Parcel.obtain()

            try {
                bundle?.writeToParcel(parcel, flags)
                val parcelSize: Int = parcel.dataSize()
                // The threshold is 409600 bytes (400 KiB). A 300000-byte bundle is appended inline
                // after marker 0, while a 500000-byte one goes to a cache file.
                if (parcelSize <= 409600) {
                    dest.writeByte(0)
                    dest.appendFrom(parcel, 0, parcel.dataSize())
                } else {
                    dest.writeByte(1)
                    dest.writeInt(parcelSize)
                    var outputStream: OutputStream? = null

                    try {
                        val cacheFile: File = File.createTempFile("bundle", ".fat")
                        // The path is written before newKey appends the key bytes, matching the
                        // reader's order of size, path, key.
                        dest.writeString(cacheFile.absolutePath)
                        val key = dest.newKey()
                        val cipher = cipherBytes.decode(Cipher.ENCRYPT_MODE, key)
                        outputStream = CipherOutputStream(FileOutputStream(cacheFile), cipher)
                        outputStream.write(parcel.marshall())
                        outputStream.flush()
                    } catch (e: IOException) {
                        HELPER.printError(e)
                    } catch (e: NoSuchPaddingException) {
                        HELPER.printError(e)
                    } catch (e: NoSuchAlgorithmException) {
                        HELPER.printError(e)
                    } catch (e: InvalidKeyException) {
                        HELPER.printError(e)
                    } finally {
                        try {
                            outputStream?.close()
                        } catch (e: IOException) {
                            HELPER.printError(e)
                        }

                    }
                }
            } finally {
                // Runs on both paths, so after one write the held bundle is empty and a second
                // write would carry no entries.
                HELPER.clearBundle(bundle)
                parcel.recycle()
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Copies the held entries into the destination, then clears them, so a second call adds
     * nothing.
     */
    fun restore(destination: Bundle?) {
        if (destination != null && bundle != null) {
            // Candidate class loaders are tried in this order: the destination's own, the one set
            // by setLoader, the main looper thread's context loader, the current thread's context
            // loader, then the loader of FatBundle itself.
            val sourceLoaders = arrayOfNulls<ClassLoader>(5)
            sourceLoaders[0] = null
            sourceLoaders[1] = classLoader
            val mainLooper = Looper.getMainLooper()
            val mainLooperThread = mainLooper.thread
            sourceLoaders[2] = mainLooperThread.contextClassLoader
            val currentThread = Thread.currentThread()
            sourceLoaders[3] = currentThread.contextClassLoader
            sourceLoaders[4] = FatBundle::class.java.classLoader
            sourceLoaders[0] = destination.classLoader
            // The first loader whose putAll succeeds stops the loop; null slots are skipped and
            // failures are printed before the next one is tried.
            for (i in 0..4) {
                if (sourceLoaders[i] != null) {
                    try {
                        bundle?.classLoader = sourceLoaders[i]
                        destination.putAll(bundle)
                        break
                    } catch (e: Throwable) {
                        HELPER.printError(e)
                    }

                }
            }
            HELPER.clearBundle(bundle)
        }
    }

    class Helper internal constructor() {
        fun installLoader(context: Context?) {
            FatBundle.setLoader(context?.getClassLoader())
        }

        fun printError(e: Throwable) {
            nothing()
            e.printStackTrace()
        }

        /**
         * Does nothing when the bundle has no FatBundle under BUNDLE_KEY.
         */
        fun unpack(bundle: Bundle?) {
            if (bundle != null) {
                val fat = bundle.getParcelable<FatBundle>(BUNDLE_KEY)
                if (fat != null) {
                    // The entry is removed before restoring, so the wrapper does not remain next
                    // to the copied entries.
                    bundle.remove(BUNDLE_KEY)
                    fat.restore(bundle)
                }
            }
        }

        /**
         * Afterwards the bundle holds only the FatBundle entry, since the constructor cleared
         * everything else. A null bundle yields a FatBundle with no contents and nothing is
         * stored.
         */
        fun pack(bundle: Bundle?) {
            val zoom = FatBundle(bundle)
            bundle?.putParcelable(BUNDLE_KEY, zoom)
        }

        /**
         * Errors from either pass are printed, not thrown.
         */
        fun clearBundle(bundle: Bundle?) {
            if (bundle != null) {
                try {
                    bundle.clear()
                } catch (e: Throwable) {
                    printError(e)
                }

                // Second pass removes, one by one, any keys that clear() left in place.
                try {
                    val iterator = bundle.keySet().iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        val key = iterator.next()
                        bundle.remove(key)
                    }
                } catch (e: Throwable) {
                    printError(e)
                }
            }
        }
    }

    companion object {
        const val SEED = 235
        /**
         * Private key under which pack stores and unpack finds the wrapper.
         */
        private const val BUNDLE_KEY = "\$\$FAT_BUNDLE"
        /**
         * Loader set through setLoader or Helper.installLoader; restore tries it second.
         */
        private var classLoader: ClassLoader? = null
        @JvmField
        val HELPER = Helper()
        private val cipherBytes = byteArrayOf(
             76, -88, 112, -119, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -40, -21, -1, -21, 0, 10, 16, -18, -16, 7, -14, -1, -8, 2, -14, -1, -18, 40, -40, -8, -4, 16, -16, 8, -5, 6, -24, 18, -26, 71, -56, -18, -10, 6, -7, 2, 62, -24, -41, -10, 5, 0, -16, 6, -22, 1, 47, -58, 2, 12, -17
        )
        fun setLoader(loader: ClassLoader?) { classLoader = loader }

        // Cache files are created by File.createTempFile("bundle", ".fat") in the temp folder
        private fun isCacheFile(path: String?): Boolean {
            if (path == null) return false
            val tempDir = System.getProperty("java.io.tmpdir") ?: return false
            val dir = File(tempDir).canonicalFile
            val file = File(path).canonicalFile
            return file.parentFile == dir && file.name.startsWith("bundle") && file.name.endsWith(".fat")
        }
        fun nothing(): ErrorReporter? { return null }
        /**
         * Builds the per-write key. It calls, by reflection, a method whose class and name are
         * built from the byte table on a SecureRandom instance, passing the 16-byte seed array.
         */
        private fun Parcel.newKey(): SecretKeySpec {
            val seed = ByteArray(16)
            val secureRandom = SecureRandom()
            try {
                val indexByte = cipherBytes[10]
                val lengthByte = cipherBytes[12]
                val className = cipherBytes.decodeString(indexByte.toInt(), lengthByte.toInt(), (lengthByte + 3).toByte().toInt())
                val methodName = cipherBytes.decodeString(55, (-cipherBytes[67]).toByte().toInt(), cipherBytes[26].toInt())
                Class.forName(className).getMethod(methodName, ByteArray::class.java).invoke(secureRandom, seed)
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by the invoked method, so the cause is rethrown
                // when present.
                throw e.cause ?: e
            }
            // The seed goes into the parcel as a length-prefixed array, which is what
            // readByteArray(ByteArray(16)) in the reader expects, and it also serves as the AES
            // key.
            writeByteArray(seed)
            return SecretKeySpec(seed, "AES")
        }

        /**
         * Returns a Cipher set up for the given mode and key through two reflective calls whose
         * class and method names come from the byte table.
         */
        private fun ByteArray?.decode(mode: Int, key: Key): Cipher {
            val cipher: Cipher = try {
                val lengthByte = cipherBytes[26]
                val className = cipherBytes.decodeString(37, lengthByte.toInt(), (lengthByte - 4).toByte().toInt())
                val methodName = cipherBytes.decodeString(27, (cipherBytes[23] - 1).toByte().toInt(), cipherBytes[12].toInt())
                // A static method taking the transformation string is invoked, and its result is
                // cast to Cipher.
                Class.forName(className).getMethod(methodName, String::class.java)
                    .invoke(null, "AES/ECB/PKCS7Padding") as Cipher
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                val lengthByte = cipherBytes[26]
                val className = cipherBytes.decodeString(37, lengthByte.toInt(), (lengthByte - 4).toByte().toInt())
                val methodName = cipherBytes.decodeString(
                    (-cipherBytes[5]).toByte().toInt(),
                    (-cipherBytes[61]).toByte().toInt(),
                    cipherBytes[30].toInt()
                )
                // The mode and key are passed to a method on that cipher; as above, a wrapped
                // cause is rethrown.
                Class.forName(className).getMethod(methodName, Int::class.javaPrimitiveType, Key::class.java)
                    .invoke(cipher, mode, key)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return cipher
        }

        // Rebuilds a string from the byte table, one character per step
        private fun ByteArray?.decodeString(index: Int, lengthBase: Int, seed: Int): String {
            val bytes = this
            // The string has 26 - lengthBase characters; for example, lengthBase 20 gives 6. The
            // first character code is seed + 103.
            var current = seed + 103
            val length = 26 - lengthBase
            var position = index + 4
            val decoded = ByteArray(length)
            val last = length - 1
            var count = 0
            if (bytes == null) {
                current = position - current - 3
            }

            // Each step stores the low byte of current as one ISO-8859-1 character, then subtracts
            // the next table byte plus 3. Because position is incremented first, the table is read
            // from index + 5 onward.
            while (true) {
                position++
                decoded[count] = current.toByte()

                if (count == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }

                count += 1
                current = current - bytes!![position] - 3
            }
        }


        /**
         * Android uses this to rebuild the object, delegating to the Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FatBundle> = object : Parcelable.Creator<FatBundle> {
            override fun createFromParcel(source: Parcel): FatBundle {
                return FatBundle(source)
            }

            override fun newArray(size: Int): Array<FatBundle?> {
                return arrayOfNulls(size)
            }
        }

    }
}
