/*
 * Puts a settings switch back after a failed change and reports the failure. The switch is
 * restored to the opposite of the requested state while its listener is detached. An error code is
 * then read from the exception by reflection and decides between a notice showing the message and
 * the default error handler.
 */
package o

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.CompoundButton
import java.lang.reflect.Method

internal class ErrorCallback(private val checkbox: CompoundButton, private val enabled: Boolean, private val fragment: SettingsFragment) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        val selected = !enabled
        val selectedListener = SettingsFragment.getCheckedListener(fragment)
        // Puts the switch back without notifying its listener
        with(checkbox) { setOnCheckedChangeListener(null);isChecked = selected;setOnCheckedChangeListener(selectedListener) }
        // The error code is read through a cached reflective call
        val errorCode: Int = try {
            // The looked-up Method is cached under a fixed key, so the lookup runs only on a cache
            // miss.
            var method = ReflectionCache.methods.get(839014475)
            if (method == null) {
                method = (ReflectionCache.loadClass(62 - TextUtils.indexOf("", ""),
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6618).toChar(),
                        1494 - View.MeasureSpec.getMode(0)) as Class<*>).getMethod("IconCompatParcelizer")
                ReflectionCache.methods.put(839014475, method)
            }
            (method as Method).invoke(error) as Int
        } catch (e: Throwable) {
            // Rethrows the underlying cause rather than the reflection wrapper, so callers see the
            // exception the invoked method raised.
            throw e.cause ?: e
        }
        if (ErrorHandler.shouldShowMessage(errorCode)) {
            Notices.show(fragment.context, fragment.getString(2131887442, error.message), null, null)
        } else {
            ErrorHandler.handle(ErrorHandler.DEFAULT, fragment.activity!!, error)
        }
    }

}
