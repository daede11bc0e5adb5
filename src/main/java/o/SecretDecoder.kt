/*
 * Turns caught exceptions into a new exception that carries a numeric code and the text to show
 * the user, then uses that code to decide how an activity reacts: a toast and return to the start
 * screen, a dialog, a store page, or a plain message. It also starts secret-storing and login work
 * behind a loading dialog. Many helper classes, methods, fields and constructors are found by
 * reflection through ClassKey.loadClass and kept in ClassKey.memberCache under fixed integer keys.
 * Whichever call site runs first fills a cache entry, and every other site using the same key
 * reuses it. showError relies on buildErrorException, and read passes its cipher and two callbacks
 * to store, which forwards to write.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.net.Uri
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicReference

import javax.crypto.Cipher

import kotlin.jvm.internal.DefaultConstructorMarker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object SecretDecoder {

    /**
     * Delta table read only by decodeName. Each entry after the starting index, minus 10, is added
     * to the running byte value to give the next character of a name.
     */
    private val decodeTable: ByteArray = byteArrayOf(
        44, -114, 62, 27, 1, 31, -11, 33, -64, 63, 25, 17, 1, 14, 5, 201.toByte(), 31, 48, 17,
        2, 7, 23, 21, 225.toByte(), 45, 15, 253.toByte(), 21
    )

    const val REQUEST_CODE = 58

    /**
     * Returns true when code is 9, or when it equals the integer held in a public static field of
     * a class loaded by reflection. A null field value or a different number returns false. The
     * field is read again on every call and is not cached.
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun read(code: Int): Boolean {
        if (code != 9) {
            // These three loadClass arguments come from platform calls on empty or zero inputs, so
            // they are the same on every call and the lookup always reaches the same class.
            val size = 9 - TextUtils.lastIndexOf("", '0', 0)
            val length = PointF.length(0.0f, 0.0f)
            val number = (ClassKey.loadClass(
                size,
                (length.compareTo(0.0f) + 6683).toChar(),
                6852 - Gravity.getAbsoluteGravity(0, 0)
            ) as Class<*>).getField("MediaSessionCompat\$QueueItem\$1").get(null) as Number?
            if (number == null || code != number.toInt()) {
                return false
            }
        }
        return true
    }

    /**
     * True when code is in SessionErrorCodes, equals either of two static integer fields read by
     * reflection, or is 10000. showError treats a true result as a reason to clear the session.
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun isKnownCode(code: Int): Boolean {
        val known = SessionErrorCodes.contains(code)
        if (!known) {
            val number = (ClassKey.loadClass(
                10 - TextUtils.getOffsetAfter("", 0),
                (View.combineMeasuredStates(0, 0) + 6683).toChar(),
                TextUtils.getOffsetAfter("", 0) + 6852
            ) as Class<*>).getField("MediaSessionCompat\$ResultReceiverWrapper\$1").get(null) as Number?
            if (number == null || code != number.toInt()) {
                // The fallback field is read only when the first field is null or does not match.
                // 10000 is checked last and needs no lookup; a null field counts as no match.
                val fallbackNumber = (ClassKey.loadClass(
                    ExpandableListView.getPackedPositionType(0L) + 10,
                    (6683 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                    6852 - View.MeasureSpec.getSize(0)
                ) as Class<*>).getField("ParcelableVolumeInfo").get(null) as Number?
                if ((fallbackNumber == null || code != fallbackNumber.toInt()) && code != 10000) {
                    return false
                }
            }
        }
        return true
    }

    // 예외를 사용자에게 보여줄 메시지와 코드를 가진 예외로 변환하는 함수.
    @JvmStatic
    fun buildErrorException(context: Context, e: Exception): Exception {
        // The original message is logged before any mapping, so it is kept even when the user
        // later sees a generic resource string instead.
        val message = e.message
        if (message != null) {
            ErrorLogger.log(context, message)
        }

        // Default text. It stays in place in every branch that does not replace it.
        var string = context.resources.getString(2131886437)
        val size = View.getDefaultSize(0, 0) + 45
        val key = (60835 - TextUtils.indexOf("", "", 0, 0)).toChar()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val code: Int

        // Three exception classes are tested in turn with isInstance. The first one that matches
        // decides how code and text are derived.
        if ((ClassKey.loadClass(size, key, 1555 - packedPositionForChild.compareTo(0L)) as Class<*>).isInstance(e)) {
            val isServerError = try {
                // The reflected IconCompatParcelizer getter returns an Int, read here as a status.
                // A value from 400 to 599 selects a fixed resource string with code 1002. Any
                // other value becomes the code, and the text is the exception's own message or the
                // default. For example, 503 gives code 1002 and 200 gives code 200.
                var method: Any? = ClassKey.memberCache.get(839014475)
                if (method == null) {
                    method = (ClassKey.loadClass(
                        62 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (6618 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                        1494 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ClassKey.memberCache.put(839014475, method)
                }
                val status = (method as Method).invoke(e) as Int
                400 <= status && status < 600
            } catch (thrown: Throwable) {
                // Method.invoke wraps whatever the target throws. Rethrowing the cause lets
                // callers see the original exception. When there is no cause, as with a failed
                // lookup, the throwable itself is rethrown.
                throw thrown.cause ?: thrown
            }
            if (isServerError) {
                string = context.getString(2131886469)
                code = 1002
            } else {
                code = try {
                    var method: Any? = ClassKey.memberCache.get(839014475)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ClassKey.loadClass(
                            63 - elapsedCpuTime.compareTo(0L),
                            (TextUtils.getTrimmedLength("") + 6618).toChar(),
                            1494 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassKey.memberCache.put(839014475, method)
                    }
                    (method as Method).invoke(e) as Int
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                string = e.message ?: context.getString(2131886437)
            }
        } else if ((ClassKey.loadClass(
                61 - TextUtils.lastIndexOf("", '0', 0),
                (TextUtils.indexOf("", '0') + 6619).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1494
            ) as Class<*>).isInstance(e)
        ) {
            // For the second exception type the code picks the text. 1001 gets the default string.
            // 1002 gets one of two resource strings, chosen by DeviceCheck.write(context). Any
            // other code uses the exception's own message when it has one and otherwise keeps the
            // default.
            code = try {
                var method: Any? = ClassKey.memberCache.get(839014475)
                if (method == null) {
                    method = (ClassKey.loadClass(
                        62 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (6618 - TextUtils.getOffsetBefore("", 0)).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 1494
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ClassKey.memberCache.put(839014475, method)
                }
                (method as Method).invoke(e) as Int
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            when (code) {
                1001 -> string = context.getString(2131886437)
                1002 -> string = if (DeviceCheck.write(context)) context.getString(2131886469)
                else context.getString(2131886470)
                else -> {
                    val errorMessage = e.message
                    if (errorMessage != null) {
                        string = errorMessage
                    }
                }
            }
        } else if ((ClassKey.loadClass(
                36 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                6928 - MotionEvent.axisFromString("")
            ) as Class<*>).isInstance(e)
        ) {
            // The third type reads its code through a different reflected method, write, cached
            // under its own key. Codes 27 and 1000 get resource strings, and 1000 is again split
            // on DeviceCheck.write. Any other code uses the exception's message or the default.
            code = try {
                var method: Any? = ClassKey.memberCache.get(-105344636)
                if (method == null) {
                    val methodSize = TextUtils.indexOf("", "", 0, 0) + 36
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = (ClassKey.loadClass(
                        methodSize,
                        (uptimeMillis.compareTo(0L) - 1).toChar(),
                        scrollFriction.compareTo(0.0f) + 6928
                    ) as Class<*>).getMethod("write")
                    ClassKey.memberCache.put(-105344636, method)
                }
                (method as Method).invoke(e) as Int
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            when (code) {
                27 -> string = context.getString(2131886194)
                1000 -> string = if (DeviceCheck.write(context)) context.getString(2131886437)
                else context.getString(2131886470)
                else -> string = e.message ?: context.getString(2131886437)
            }
        } else {
            // An exception that matches none of the three types gets code 1001 and the default
            // string, the same pairing the second type uses for its own 1001.
            string = context.getString(2131886437)
            code = 1001
        }

        // Only exceptions whose displayed text differs from their own message go to ErrorReporter.
        // An exception with a null message always differs, because string is never null, so it is
        // always reported.
        if (string != e.message) {
            ErrorReporter.report(e)
        }

        // The result comes from a Kotlin synthetic default-argument constructor, marked by the
        // trailing DefaultConstructorMarker. Slot 3 holds the mask 4, binary 100, which sets bit
        // 2. The third parameter, the Throwable, therefore takes its declared default, and the
        // null in slot 2 is not used, so e is not passed as the cause. The code and text fill
        // slots 0 and 1.
        return try {
            val args = arrayOfNulls<Any>(5)
            args[4] = null
            args[3] = 4
            args[2] = null
            args[1] = string
            args[0] = code
            // The constructor is cached under its own key, so the getDeclaredConstructor lookup
            // runs once.
            var constructor: Any? = ClassKey.memberCache.get(-1152053776)
            if (constructor == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                constructor = (ClassKey.loadClass(
                    scrollFriction.compareTo(0.0f) + 61,
                    (6617 - packedPosition.compareTo(0L)).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 1495
                ) as Class<*>).getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Throwable::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                ClassKey.memberCache.put(-1152053776, constructor)
            }
            (constructor as Constructor<*>).newInstance(*args) as Exception
        } catch (thrown: Throwable) {
            throw thrown.cause ?: thrown
        }
    }

    /**
     * Builds the mapped exception and then branches on its code, checking the cases in a fixed
     * order. The first match wins, and the caller's function runs only when no earlier case
     * applies.
     */
    @JvmStatic
    fun showError(activity: Activity, e: Exception, function: (() -> Unit)? = null) {
        val context: Context = activity
        val app = MainApplication.write(context)
        // Every branch below reads the code from this mapped exception rather than from e, so it
        // sees values assigned by buildErrorException such as 1001 or 1002.
        val error = buildErrorException(context, e)
        // The getter is called again in each later branch. Once this call or buildErrorException
        // has filled the cache entry, those calls skip the reflective lookup.
        val status = try {
            var method: Any? = ClassKey.memberCache.get(839014475)
            if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                method = (ClassKey.loadClass(
                    length.compareTo(0.0f) + 62,
                    (AndroidCharacter.getMirror('0').code + 6570).toChar(),
                    Color.alpha(0) + 1494
                ) as Class<*>).getMethod("IconCompatParcelizer")
                ClassKey.memberCache.put(839014475, method)
            }
            (method as Method).invoke(error) as Int
        } catch (thrown: Throwable) {
            throw thrown.cause ?: thrown
        }
        // A known code shows the message as a long toast and clears the session before navigating
        // to the start screen.
        if (isKnownCode(status)) {
            Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
            app.clearSession()
            app.navigateToStart(activity)
        } else {
            val secondStatus = try {
                var method: Any? = ClassKey.memberCache.get(839014475)
                if (method == null) {
                    method = (ClassKey.loadClass(
                        62 - (KeyEvent.getMaxKeyCode() shr 16),
                        (6618 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 1494
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ClassKey.memberCache.put(839014475, method)
                }
                (method as Method).invoke(error) as Int
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            // Codes compared against static fields are read again from the reflected class each
            // time. A match on this field skips any message and goes straight to the start screen.
            if (secondStatus == (ClassKey.loadClass(
                    TextUtils.indexOf("", "", 0) + 10,
                    (6683 - TextUtils.getOffsetAfter("", 0)).toChar(),
                    6852 - (ViewConfiguration.getScrollBarSize() shr 8)
                ) as Class<*>).getField("access\$001").getInt(null)
            ) {
                app.navigateToStart(activity)
            } else {
                val thirdStatus = try {
                    var method: Any? = ClassKey.memberCache.get(839014475)
                    if (method == null) {
                        val methodSize = 62 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val methodKey = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 6618).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ClassKey.loadClass(
                            methodSize, methodKey,
                            zoomControlsTimeout.compareTo(0L) + 1493
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassKey.memberCache.put(839014475, method)
                    }
                    (method as Method).invoke(error) as Int
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val fieldSize = globalActionKeyTimeout.compareTo(0L) + 9
                val fieldKey = (View.MeasureSpec.makeMeasureSpec(0, 0) + 6683).toChar()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // This field is read as a nullable Number, and a null value counts as no match. On
                // a match, navigation to the start screen waits until the dialog's callback runs.
                val number = (ClassKey.loadClass(
                    fieldSize, fieldKey,
                    6853 - scrollFriction.compareTo(0.0f)
                ) as Class<*>).getField("MediaSessionCompat\$Token").get(null) as Number?
                if (number != null && thirdStatus == number.toInt()) {
                    MessageDialog.write(context, error.message, null) {
                        app.navigateToStart(activity)
                    }
                } else {
                    val fourthStatus = try {
                        var method: Any? = ClassKey.memberCache.get(839014475)
                        if (method == null) {
                            method = (ClassKey.loadClass(
                                View.resolveSize(0, 0) + 62,
                                (6618 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                1494 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>).getMethod("IconCompatParcelizer")
                            ClassKey.memberCache.put(839014475, method)
                        }
                        (method as Method).invoke(error) as Int
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    val updateFieldSize = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    if (fourthStatus == (ClassKey.loadClass(
                            updateFieldSize,
                            (6684 - zoomControlsTimeout.compareTo(0L)).toChar(),
                            View.getDefaultSize(0, 0) + 6852
                        ) as Class<*>).getField("PlaybackStateCompat\$CustomAction").getInt(null)
                    ) {
                        // The extra resource id is passed to MessageDialog along with the message.
                        // The callback opens the store listing for AppConfig's application id with
                        // a VIEW intent. It starts the intent only when resolveActivity finds a
                        // handler, so a device with no matching app does nothing instead of
                        // throwing ActivityNotFoundException.
                        MessageDialog.write(context, error.message, 2131887200) {
                            val applicationId = AppConfig.getApplicationId()
                            val intent = Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=$applicationId")
                            )
                            if (intent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(intent)
                            }
                        }
                    } else {
                        val fifthStatus = try {
                            var method: Any? = ClassKey.memberCache.get(839014475)
                            if (method == null) {
                                method = (ClassKey.loadClass(
                                    Color.blue(0) + 62,
                                    ((ViewConfiguration.getTouchSlop() shr 8) + 6618).toChar(),
                                    1493 - KeyEvent.getModifierMetaStateMask().toByte()
                                ) as Class<*>).getMethod("IconCompatParcelizer")
                                ClassKey.memberCache.put(839014475, method)
                            }
                            (method as Method).invoke(error) as Int
                        } catch (thrown: Throwable) {
                            throw thrown.cause ?: thrown
                        }
                        // Code 9600 turns refreshing on and then off before returning to the start
                        // screen, all inside the dialog callback.
                        if (fifthStatus == 9600) {
                            MessageDialog.write(context, error.message, null) {
                                app.setRefreshing(true)
                                app.setRefreshing(false)
                                app.navigateToStart(activity)
                            }
                        } else {
                            // This is the only branch that passes the caller's function on. Every
                            // other branch ignores it.
                            val errorMessage = error.message!!
                            MessageDialog.write(context, errorMessage, null, function)
                        }
                    }
                }
            }
        }

        // The mapped message is logged after the toast or dialog has been started. This is in
        // addition to the original message that buildErrorException logged.
        val loggedMessage = error.message!!
        ErrorLogger.log(context, loggedMessage)
    }

    /**
     * Optionally produces a new key, then stores secret through store with the resulting cipher.
     * useCipher's default reads the app setting; Kotlin evaluates defaults in order, so that
     * default can use context. keyUpdated and keyBytes are shared with WipeBytesLambda and
     * SecureWipeAction, which tells them whether a new key was made and gives them its bytes.
     */
    fun read(
        context: Context,
        secret: SecretValue,
        fragmentHost: FragmentHost,
        useCipher: Boolean = (context.applicationContext as MainApplication).isCipherAuthEnabled(),
        cipher: Cipher,
        function: (() -> Unit)? = null
    ) {
        var activeCipher = cipher
        val byteArrayClass = ByteArray::class.java
        val app = context.applicationContext as MainApplication
        val keyUpdated = AtomicReference<Boolean?>(false)
        val keyBytes = AtomicReference<Any?>()
        // This block runs only when AppConfig.shouldRotateKey() is true. Otherwise keyUpdated
        // stays false, keyBytes stays null, and the passed cipher is used unchanged.
        if (AppConfig.shouldRotateKey()) {
            val keyManager = (ClassKey.loadClass(
                49 - KeyEvent.normalizeMetaState(0),
                (TextUtils.getOffsetBefore("", 0) + 40765).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6099
            ) as Class<*>).getField("INSTANCE").get(null)
            // A no-argument method on the INSTANCE singleton supplies the new key bytes.
            val secretKey: Any? = try {
                var method: Any? = ClassKey.memberCache.get(1071838060)
                if (method == null) {
                    method = (ClassKey.loadClass(
                        View.combineMeasuredStates(0, 0) + 49,
                        (Color.rgb(0, 0, 0) + 16817981).toChar(),
                        6099 - (android.os.Process.myPid() shr 22)
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer")
                    ClassKey.memberCache.put(1071838060, method)
                }
                (method as Method).invoke(keyManager)
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            // The class and method names come from decodeName, driven by entries of decodeTable,
            // and the method takes one byte array. It is called on the passed cipher, not on
            // activeCipher, with the new key as its argument, and its byte array result is what
            // gets stored.
            val encrypted: ByteArray = try {
                val args = arrayOf<Any?>(secretKey)
                val first = (decodeTable[4] - 1).toByte()
                val second = decodeTable[4]
                val className = arrayOfNulls<Any>(1)
                decodeName(first.toShort(), second.toInt(), second.toInt(), className)
                val cipherClass = Class.forName(className[0] as String)
                val third = decodeTable[4]
                val fourth = (third - 1).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(third.toShort(), fourth.toInt(), fourth.toInt(), methodName)
                cipherClass.getMethod(methodName[0] as String, byteArrayClass).invoke(cipher, *args) as ByteArray
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            // The encrypted key is stored before the flags are set, so keyUpdated becomes true
            // only after storeEncryptedKey has returned.
            app.storeEncryptedKey(encrypted)
            keyUpdated.set(true)
            keyBytes.set(secretKey)
            val rotatingKeyManager = (ClassKey.loadClass(
                TextUtils.indexOf("", '0', 0, 0) + 50,
                (40765 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                ExpandableListView.getPackedPositionType(0L) + 6099
            ) as Class<*>).getField("INSTANCE").get(null)
            // The raw key bytes and true are passed to write on a second singleton. The Cipher it
            // returns replaces activeCipher for the store call.
            val element = keyBytes.get() as ByteArray?
            activeCipher = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = true
                args[0] = element
                var method: Any? = ClassKey.memberCache.get(-2070044993)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val methodSize = complexToFloat.compareTo(0.0f) + 49
                    val methodKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 40765).toChar()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = (ClassKey.loadClass(
                        methodSize, methodKey,
                        6099 - packedPositionForGroup.compareTo(0L)
                    ) as Class<*>).getMethod("write", byteArrayClass, Boolean::class.javaPrimitiveType)
                    ClassKey.memberCache.put(-2070044993, method)
                }
                (method as Method).invoke(rotatingKeyManager, *args) as Cipher
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
        }

        // WipeBytesLambda and SecureWipeAction share the same keyBytes reference. store receives
        // the result of SecretValue.copyOf(secret), while SecureWipeAction receives secret itself.
        val wipe: () -> Unit = WipeBytesLambda(keyBytes, function)
        val secretCopy = SecretValue.copyOf(secret)
        store(
            context,
            secretCopy,
            fragmentHost,
            activeCipher,
            SecureWipeAction(keyUpdated, keyBytes, app, useCipher, context, secret, fragmentHost, wipe)
        )
    }

    /**
     * Forwards to write and reads isCipherAuthEnabled from the application on each call instead of
     * taking a flag from the caller.
     */
    @JvmStatic
    fun store(
        context: Context,
        secret: SecretValue,
        fragmentHost: FragmentHost,
        cipher: Cipher,
        function: (() -> Unit)?
    ) {
        val app = context.applicationContext as MainApplication
        write(
            context, secret, fragmentHost,
            app.isCipherAuthEnabled(), cipher, function
        )
    }

    // 로딩 다이얼로그에서 비동기 작업을 실행하고, 끝나면 콜백을 호출한다.
    @JvmStatic
    fun write(
        context: Context,
        secret: SecretValue,
        fragmentHost: FragmentHost,
        useCipher: Boolean,
        cipher: Cipher,
        function: (() -> Unit)?
    ) {
        // async is not called here. It runs on GlobalScope each time the dialog invokes task, so
        // the work is not tied to the lifetime of any activity.
        val app = context.applicationContext as MainApplication
        val task = {
            GlobalScope.async(block = DeferredInvokeLambda(useCipher, app, secret, cipher))
        }
        // The dialog's Boolean result is discarded, so function runs afterwards whatever the
        // outcome was.
        LoadingDialog.write(task) { _: Boolean ->
            function?.invoke()
        }.showIn(fragmentHost)
    }

    /**
     * Converts app.state(false) with String.valueOf and writes that text through the writer
     * returned by the storage.
     */
    @JvmStatic
    fun persistState(context: Context) {
        val app = context.applicationContext as MainApplication
        app.storage().write()
            .write(java.lang.String.valueOf(app.state(false)))
    }

    /**
     * Clears the previous login result, then shows a loading dialog whose task follows one of two
     * request paths. The LoginResponse the dialog returns is saved before function runs.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun login(
        resolver: BaseActivity, secret: String = "",
        useCipher: Boolean = true, cipher: Cipher?, function: () -> Unit
    ) {
        val context: Context = resolver
        val app = context.applicationContext as MainApplication
        app.resetLoginResult()
        // This lambda runs only when the dialog invokes it, so the reflective lookups and client
        // id reads happen then, not when login is called.
        val task: () -> Deferred<ApiResult<LoginResponse<*>>> = {
            val mask = 4
            val flag = false
            val deferred: Deferred<ApiResult<LoginResponse<*>>>
            if (useCipher) {
                val service = app.repository().write()
                val clientId = app.getClientId()
                // On the cipher path, a missing cipher is first obtained from a static read
                // helper, given the service, the activity and the client id. The trailing Int and
                // Any match the shape of a Kotlin default-argument helper, where the 8 in slot 5
                // (binary 1000) sets bit 3.
                var activeCipher: Any? = cipher
                if (activeCipher == null) {
                    val cipherService = app.repository().write()
                    val activityContext: Context = resolver
                    val cipherClientId = app.getClientId()
                    activeCipher = try {
                        val args = arrayOfNulls<Any>(7)
                        args[6] = null
                        args[5] = 8
                        args[4] = flag
                        args[3] = flag
                        args[2] = cipherClientId
                        args[1] = activityContext
                        args[0] = cipherService
                        var method: Any? = ClassKey.memberCache.get(-628618465)
                        if (method == null) {
                            val methodSize = 37 - TextUtils.indexOf("", '0', 0)
                            val methodKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            method = (ClassKey.loadClass(
                                methodSize, methodKey,
                                2697 - minVolume.compareTo(0.0f)
                            ) as Class<*>).getMethod(
                                "read", ApiService::class.java, Context::class.java, String::class.java,
                                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ClassKey.memberCache.put(-628618465, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                }
                // The request comes from a static write helper, with mask 4 and nulls in the
                // trailing slots. The result is cast without a check to the Deferred type the
                // dialog expects.
                deferred = try {
                    val args = arrayOfNulls<Any>(6)
                    args[5] = null
                    args[4] = mask
                    args[3] = null
                    args[2] = activeCipher
                    args[1] = clientId
                    args[0] = service
                    var method: Any? = ClassKey.memberCache.get(-822658666)
                    if (method == null) {
                        val methodSize = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 38
                        val methodKey = TextUtils.getOffsetBefore("", 0).toChar()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = (ClassKey.loadClass(
                            methodSize, methodKey,
                            currentThreadTimeMillis.compareTo(-1L) + 2696
                        ) as Class<*>).getMethod(
                            "write", ApiService::class.java, String::class.java, Cipher::class.java,
                            CoroutineScope::class.java, Int::class.javaPrimitiveType, Any::class.java
                        )
                        ClassKey.memberCache.put(-822658666, method)
                    }
                    (method as Method).invoke(null, *args) as Deferred<ApiResult<LoginResponse<*>>>
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
            } else {
                val repository = app.repository()
                val clientId = app.getClientId()
                val secretValue = if (secret != null) {
                    SecretValue.valueOf(secret)
                } else {
                    SecretValue.EMPTY
                }
                deferred = try {
                    val args = arrayOfNulls<Any>(6)
                    args[5] = null
                    args[4] = mask
                    args[3] = null
                    args[2] = secretValue
                    args[1] = clientId
                    args[0] = repository
                    var method: Any? = ClassKey.memberCache.get(-944611696)
                    if (method == null) {
                        method = (ClassKey.loadClass(
                            20 - (KeyEvent.getMaxKeyCode() shr 16),
                            (TextUtils.indexOf("", '0', 0, 0) + 40001).toChar(),
                            Color.blue(0) + 2878
                        ) as Class<*>).getMethod(
                            "read", ApiRepository::class.java, String::class.java, SecretValue::class.java,
                            CoroutineScope::class.java, Int::class.javaPrimitiveType, Any::class.java
                        )
                        ClassKey.memberCache.put(-944611696, method)
                    }
                    (method as Method).invoke(null, *args) as Deferred<ApiResult<LoginResponse<*>>>
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
            }
            deferred
        }
        // setLoginResult runs before function, so function can read the new result from the
        // application.
        val dialog = LoadingDialog.write(task) { result: LoginResponse<*> ->
            app.setLoginResult(result)
            function.invoke()
        }
        // The dialog is shown through the activity's support fragment manager, whereas write shows
        // its dialog in the FragmentHost it is given.
        val supportFragmentManager = resolver.getSupportFragmentManager()
        dialog.showIn(supportFragmentManager)
    }

    @JvmStatic
    fun hasCredentials(app: MainApplication, primary: Boolean): Boolean {
        // primary chooses which pair is checked. Either a key or a token from that pair is enough.
        return if (primary) app.hasPrimaryKey() || app.hasPrimaryToken()
        else app.hasFallbackKey() || app.hasFallbackToken()
    }

    // 난독화된 문자열을 테이블에서 복원하는 함수.
    private fun decodeName(lengthKey: Short, offsetKey: Int, startKey: Int, out: Array<Any?>) {
        // The name has size = 19 - lengthKey * 12 bytes; for example, lengthKey 1 gives 7. The
        // first byte is startKey * 6 + 100. index starts at 21 - offsetKey * 18 and is advanced
        // before each read, so offsetKey 1 reads table entries from index 4 onward. The result
        // goes into out[0] because the function returns nothing.
        val size = 19 - lengthKey * 12
        var index = 21 - offsetKey * 18
        val table = decodeTable
        var value = startKey * 6 + 100
        val nameBytes = ByteArray(size)
        var position = -1
        val last = size - 1
        if (table == null) {
            position = -1
            value = index + last - 10
        }
        while (true) {
            position++
            nameBytes[position] = value.toByte()
            // position is checked after each store, so exactly size bytes are written. size must
            // be at least 1, or the array creation or the first store fails.
            if (position == last) {
                // String(bytes, 0) is the Java constructor that takes a high byte. Each char is a
                // byte's low eight bits with a zero high byte, so every byte maps to one char from
                // 0 to 255 whatever the platform charset is.
                out[0] = java.lang.String(nameBytes, 0).toString()
                return
            }
            index++
            value = value + table[index] - 10
        }
    }
}
