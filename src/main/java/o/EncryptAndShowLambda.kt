/*
 * Builds a cipher from the held PIN bytes, starts authentication with it, and then stores a
 * default playback action for the current user. The cipher comes from calling write(ByteArray,
 * Boolean) on a singleton that is loaded reflectively. The reflected Method is cached by a fixed
 * key in ReflectionHelper.methodCache. The PIN array is zeroed in place before authenticate runs,
 * so the caller's array holds only zeros afterwards.
 */
package o

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import javax.crypto.Cipher

internal class EncryptAndShowLambda(
    private val layout: ActivationActivity,
    private val pin: ByteArray,
    private val onDone: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val settings = AuthSettings.from(layout.settingsSource())
        val supportFragmentManager = layout.supportFragmentManager
        // INSTANCE is read with a null receiver, so it must be a static field of the loaded class.
        val field = (ReflectionHelper.loadClass(
            Color.alpha(0) + 49,
            (40764 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
            6098 - MotionEvent.axisFromString("")
        ) as Class<*>).getField("INSTANCE").get(null)
        val cipher: Cipher
        try {
            // The arguments match write's parameters: the PIN first and true second.
            val args = arrayOfNulls<Any>(2)
            args[1] = true
            args[0] = pin
            var method = ReflectionHelper.methodCache.get(-2070044993)
            if (method == null) {
                method = (ReflectionHelper.loadClass(
                    Process.getGidForName("") + 50,
                    (40765 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                    KeyEvent.normalizeMetaState(0) + 6099
                ) as Class<*>).getMethod("write", ByteArray::class.java, Boolean::class.javaPrimitiveType)
                ReflectionHelper.methodCache.put(-2070044993, method)
            }
            cipher = (method as Method).invoke(field, *args) as Cipher
        } catch (e: Throwable) {
            // An exception thrown inside write arrives wrapped, so its cause is rethrown; failures
            // with no cause, such as a lookup error, are rethrown as they are.
            throw e.cause ?: e
        }
        val function = onDone
        // The PIN is no longer needed once the cipher exists.
        pin.fill(0)
        // The cipher and the onDone callback are passed to authentication; the last step still
        // runs after this call returns.
        DialogHelper.authenticate(layout, settings, supportFragmentManager, false, cipher, function)
        val storageFactory = (layout.applicationContext as MainApplication).getAppComponent().getStorageFactory()
        val storage = storageFactory.create(layout.applicationContext as MainApplication)
        val userId = layout.getUserProvider().getUserId(false)
        // The entry is keyed by the user id from getUserId(false).
        storage.put(userId, SessionDefaults.playbackAction())
    }
}
