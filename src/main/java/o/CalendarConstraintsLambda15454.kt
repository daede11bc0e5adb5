/*
 * Reacts to a request failure by reading an integer code from the exception through a getter found
 * by reflection. For a token error it clears the client session, broadcasts a tokenStatusChanged
 * intent and sends the exception message to the error reporter. Any other code goes to
 * Status.handle with the activity and the exception.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.text.TextUtils
import java.lang.reflect.Method

internal class CalendarConstraintsLambda15454(
    private val client: Client,
    private val activity: BaseActivity
) : (Exception) -> Unit {
    override operator fun invoke(p1: Exception) = read(p1)

    fun read(e: Exception) {
        val intValue: Int
        try {
            // The error code getter is resolved reflectively once and cached by key.
            var method: Any? = ReflectionCache.methodCache.get(839014475)
            // The class lookup arguments are computed only on the first call, before the method is
            // cached.
            if (method == null) {
                val i = 62 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val c = (TextUtils.indexOf("", "", 0, 0) + 6618).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                method = (ReflectionCache.resolveClass(i, c,
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1493) as Class<*>)
                    .getMethod("IconCompatParcelizer")
                ReflectionCache.methodCache.put(839014475, method)
            }
            // The getter takes no arguments and runs on the exception itself. If the exception is
            // not an instance of the resolved class, invoke throws.
            intValue = (method as Method).invoke(e) as Int
        } catch (e1: Throwable) {
            // Rethrowing the cause brings out the getter's own exception instead of the reflection
            // wrapper.
            val cause = e1.cause
            if (cause != null) {
                throw cause
            }
            throw e1
        }
        if (Status.isTokenError(intValue)) {
            client.clearSession()
            val updateIntent = Intent("tokenStatusChanged")
            IntentSender.broadcaster(activity as Context).send(updateIntent)
            client.errorReporter().attach(activity as ErrorReportHost).send(e.message)
            // Returning here keeps token errors away from Status.handle.
            return
        }
        Status.handle(Status.instance, activity as Activity, e)
    }
}
