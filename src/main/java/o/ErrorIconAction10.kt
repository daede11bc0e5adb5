/*
 * Handles an exception for the holder's activity, and does so only when that activity is a
 * BaseActivity; otherwise the call does nothing. It reads an integer error code from the exception
 * through a no-argument method found by reflection. ErrorReporter then decides whether that code
 * calls for a retry, and the exception is reported in every case afterwards.
 */
package o

import android.graphics.Color
import android.os.Process
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.math.sign

internal class ErrorIconAction10(private val holder: ErrorIconHolder) : Lambda<Unit>(1),
    Function1<Exception, Unit> {
    override fun invoke(p1: Exception): Unit = onException(p1)

    fun onException(e: Exception) {
        val activity = (holder as ActivityProvider).activity as? BaseActivity
        if (activity != null) {
            // The error code getter is resolved reflectively and cached by id
            val code = try {
                var method = ReflectionCache.methods.get(839014475)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = (ReflectionCache.loadClass(globalActionKeyTimeout.sign + 61,
                        (Color.rgb(0, 0, 0) + 16783834).toChar(),
                        1494 - (Process.myTid() shr 22)) as Class<*>).getMethod("IconCompatParcelizer")
                    ReflectionCache.methods.put(839014475, method)
                }
                (method as Method).invoke(e) as Int
            } catch (t: Throwable) {
                // Method.invoke wraps whatever the invoked method throws, so the cause is rethrown
                // to surface the original failure; a throwable without a cause propagates
                // unchanged.
                throw t.cause ?: t
            }
            // On a retry code the action bar is given a false result and the holder's flag is
            // cleared, both before the exception is reported.
            if (ErrorReporter.shouldRetry(code)) {
                activity.supportActionBar?.onResult(false)
                holder.flag = false
            }
            ErrorReporter.report(ErrorReporter.defaultDrawable, activity, e)
        }
    }
}
