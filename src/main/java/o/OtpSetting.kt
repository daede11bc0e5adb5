/*
 * Supplies the one-time password for a credential setting by calling a static method found through
 * reflection, passing the secure storage and fixed arguments, and marks the setting as an OTP.
 */
package o

import android.content.Context
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class OtpSetting(context: Context) : CredentialSetting(context,
    2131887454,
    2131887441,
    "otp") {

    override fun readValue(storage: SecureStorage<*>): String {
        val entry: SecureEntry
        try {
            // The arguments are, in order: storage, a null String, 1, and a null Object. They
            // match the four parameter types of the method looked up below.
            val args = arrayOfNulls<Any>(4)
            args[3] = null
            args[2] = 1
            args[1] = null
            args[0] = storage
            // The reading method lives in a class resolved at runtime; it is looked up once and cached
            var method = ReflectionCache.methodCache.get(-961492789)
            if (method == null) {
                // The class is loaded from three values computed at runtime. The method is then
                // found by its name and four parameter types.
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                method = (ReflectionCache.loadClass((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 22,
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    2959 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>)
                    .getMethod("RemoteActionCompatParcelizer", SecureStorage::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Any::class.java)
                ReflectionCache.methodCache.put(-961492789, method)
            }
            entry = (method as Method).invoke(null, *args) as SecureEntry
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        return String(entry.value)
    }

    override fun isOtp(): Boolean {
        return true
    }
}
