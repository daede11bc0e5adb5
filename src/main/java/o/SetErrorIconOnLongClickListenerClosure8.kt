/*
 * Handles a Cipher for PIN confirmation. When KeystoreSupport reports availability, it reads
 * stored data through a reflected call on a singleton. It passes that data with true to a
 * reflected write method on two separately looked-up holders, giving a signing cipher and a second
 * cipher. One more reflected method, named from a byte table, runs on the incoming cipher to
 * produce a byte array. Otherwise the incoming cipher is used unchanged and the other two results
 * are null. It then authorizes the PIN typed in the fragment's form, and on success sets a session
 * flag, stores the byte array if present and confirms with the second cipher.
 */
package o

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import javax.crypto.Cipher
import kotlin.jvm.internal.Lambda

internal class SetErrorIconOnLongClickListenerClosure8(
    private val context: Context,
    private val fragment: ConfirmationFragment,
    private val application: MainApplication,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean
) : Lambda<Unit>(1), Function1<Cipher, Unit> {

    override fun invoke(cipher: Cipher) {
        handleCipher(cipher)
    }

    fun handleCipher(cipher: Cipher) {
        // Starts as the incoming cipher, so without keystore support authorization uses it
        // unchanged. The keystore branch replaces it with the reflected result, which may be null.
        var signingCipher: Cipher? = cipher
        val byteArrayClass = ByteArray::class.java
        val encrypted: ByteArray?
        val secondCipher: Cipher?
        if (KeystoreSupport.isAvailable()) {
            // Targets are resolved through reflection; each Method is cached under its numeric key.
            val dataHolder = (ClassKey.RemoteActionCompatParcelizer(49 - TextUtils.indexOf("", "", 0, 0),
                (40765 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), 6099 - Color.alpha(0)) as Class<*>)
                .getField("INSTANCE").get(null)
            // Fetched once and passed to all three later reflected calls.
            val storedData: Any? = try {
                // Method lookups go through a cache keyed by integer. On a miss the method is
                // resolved by name and stored, so later calls skip getMethod.
                var method = ClassKey.`MediaSessionCompat$QueueItem$1`.get(1071838060)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // The sign term is 1 for any positive uptime, which makes the first argument
                    // 49, as in the INSTANCE lookup above.
                    method = (ClassKey.RemoteActionCompatParcelizer(50
                        - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                        (40765 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), Color.blue(0) + 6099) as Class<*>)
                        .getMethod("RemoteActionCompatParcelizer")
                    ClassKey.`MediaSessionCompat$QueueItem$1`.put(1071838060, method)
                }
                (method as Method).invoke(dataHolder)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method. Rethrowing the cause
                // surfaces the original exception, and a failure without a cause is rethrown as
                // is.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Each holder is the value of a static INSTANCE field on a class that ClassKey
            // resolves.
            val firstCipherHolder = (ClassKey.RemoteActionCompatParcelizer(49 - Gravity.getAbsoluteGravity(0, 0),
                (TextUtils.indexOf("", "", 0) + 40765).toChar(), View.getDefaultSize(0, 0) + 6099) as Class<*>)
                .getField("INSTANCE").get(null)
            signingCipher = try {
                // Filled to match write(ByteArray, Boolean): the stored data first, then true.
                val args = arrayOfNulls<Any>(2)
                args[1] = true
                args[0] = storedData
                var method = ClassKey.`MediaSessionCompat$QueueItem$1`.get(-2070044993)
                if (method == null) {
                    method = (ClassKey.RemoteActionCompatParcelizer(49 - Color.green(0),
                        (40813 - AndroidCharacter.getMirror('0').code).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 6100) as Class<*>)
                        .getMethod("write", byteArrayClass, Boolean::class.javaPrimitiveType)
                    ClassKey.`MediaSessionCompat$QueueItem$1`.put(-2070044993, method)
                }
                (method as Method).invoke(firstCipherHolder, *args) as Cipher?
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val secondCipherHolder = (ClassKey.RemoteActionCompatParcelizer(TextUtils.indexOf("", '0', 0) + 50,
                (TextUtils.getCapsMode("", 0, 0) + 40765).toChar(), TextUtils.indexOf("", '0', 0, 0) + 6100) as Class<*>)
                .getField("INSTANCE").get(null)
            secondCipher = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = true
                args[0] = storedData
                // Shares cache key -2070044993 with the signing-cipher lookup, so the method
                // resolved there is reused and only the receiver differs.
                var method = ClassKey.`MediaSessionCompat$QueueItem$1`.get(-2070044993)
                if (method == null) {
                    method = (ClassKey.RemoteActionCompatParcelizer((ViewConfiguration.getKeyRepeatDelay() shr 16) + 49,
                        (40764 - TextUtils.indexOf("", '0')).toChar(),
                        6098 - TextUtils.lastIndexOf("", '0')) as Class<*>)
                        .getMethod("write", byteArrayClass, Boolean::class.javaPrimitiveType)
                    ClassKey.`MediaSessionCompat$QueueItem$1`.put(-2070044993, method)
                }
                (method as Method).invoke(secondCipherHolder, *args) as Cipher?
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            encrypted = try {
                val args = arrayOf<Any?>(storedData)
                // Both the class name and the method name come from decodeString, and every key is
                // derived from the table's first byte.
                val first = stringTable!![0]
                val second = stringTable!![0]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(first.toShort(), (first - 1).toByte().toInt(), second.toInt(), classNameOut)
                val targetClass = Class.forName(classNameOut[0] as String)
                val third = (stringTable!![0] - 1).toByte()
                val fourth = stringTable!![0]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(third.toShort(), fourth.toInt(), (fourth - 1).toByte().toInt(), methodNameOut)
                // Invoked on the incoming cipher with the stored data as its single ByteArray
                // argument; the result becomes encrypted.
                targetClass.getMethod(methodNameOut[0] as String, byteArrayClass).invoke(cipher, *args) as ByteArray?
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        } else {
            // Without keystore support nothing is stored after authorization, and confirm receives
            // a null cipher.
            encrypted = null
            secondCipher = null
        }
        val editText = fragment.binding.content.pinForm.pinInput.editText
        // If the EditText is missing, this parses the string "null", because toString on a null
        // text yields "null".
        val value = InputValue.valueOf(editText?.text.toString())
        val parentFragmentManager = fragment.parentFragmentManager
        // The trailing block is the success callback. It sets the flag for the current session,
        // then stores the data, then confirms.
        PinAuthorization.authorize(context, value, parentFragmentManager, signingCipher) {
            (context.applicationContext as MainApplication).setFlag(true, application.currentSession())
            val data = encrypted
            if (data != null) {
                (context.applicationContext as MainApplication).storeData(data)
            }
            fragment.confirm(firstFlag, secondFlag, secondCipher)
        }
    }

    companion object {
        const val TABLE_MARKER = 34

        private var stringTable: ByteArray? = byteArrayOf(1, 94, -89, -21, 1, 31, -11, 33, -64, 63, 25, 17, 1, 14, 5,
            -55, 31, 48, 17, 2, 7, 23, 21, -31, 45, 15, -3, 21)

        // Rebuilds a name from the table; the result is stored in out[0].
        private fun decodeString(seed: Short, lengthKey: Int, offsetKey: Int, out: Array<Any?>) {
            // Both keys scale linearly: offsetKey k starts reading at index 22 - 18k, and
            // lengthKey k gives length 19 - 12k. For example, k = 0 gives index 22 and length 19.
            var index = 22 - offsetKey * 18
            val table = stringTable
            // The first output byte is seed * 6 + 100 cut to a byte. Each later byte adds the next
            // table byte minus 10 to the running value.
            var current = seed * 6 + 100
            val length = 19 - lengthKey * 12
            val result = ByteArray(length)
            var position: Int
            if (table == null) {
                current = current + index - 10
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = current.toByte()
                // The count is checked after each write, so exactly length bytes are produced
                // before returning.
                if (++position == length) {
                    // The hibyte constructor maps each byte to a char whose high byte is zero.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                current = current + table!![index] - 10
                index++
            }
        }
    }
}
