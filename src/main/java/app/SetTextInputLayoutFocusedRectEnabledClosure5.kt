/*
 * Handles a failed request for a ContainerActivity. It reads an int code from the exception
 * through a reflectively found method that takes no arguments. When the code is 92884 it retries
 * with the held value; otherwise it shows the generic error dialog.
 */
package app

import android.os.Process
import android.view.KeyEvent
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class SetTextInputLayoutFocusedRectEnabledClosure5(
    private val activity: ContainerActivity,
    private val retryValue: String
) : Lambda<Unit>(1), (Exception) -> Unit {

    override fun invoke(error: Exception) {
        onError(error)
    }

    fun onError(error: Exception) {
        // The error code getter is resolved reflectively once and then taken from the cache
        val errorCode: Int = try {
            // Key 839014475 holds the method once it is found, so later errors skip the class
            // load.
            var getter = ReflectionCache.methods.get(839014475)
            if (getter == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                getter = (ReflectionCache.loadClass(
                    63 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                    (6618 - KeyEvent.getDeadChar(0, 0)).toChar(),
                    1494 - (Process.myPid() shr 22)
                ) as Class<*>).getMethod("IconCompatParcelizer")
                ReflectionCache.methods.put(839014475, getter)
            }
            (getter as Method).invoke(error) as Int
        } catch (thrown: Throwable) {
            // Rethrows the exception raised inside the invoked method rather than its reflection
            // wrapper; if there is no cause, the throwable itself is rethrown.
            throw thrown.cause ?: thrown
        }
        if (errorCode == 92884) {
            // The action must be stored before runPendingAction so that call finds the retry.
            activity.pendingAction = ContainerActivity.RetryAction(retryValue)
            activity.runPendingAction()
            return
        }
        ErrorDialogs.show(ErrorDialogs.GENERIC_ERROR, activity, error)
    }
}
