/*
 * Builds a deferred read for the holder's secondary-result input in the same way as for the search
 * result. It takes the session and session key from the repository and parses the edit text into a
 * Keyword. It then calls a static read method found by reflection and returns that method's
 * Deferred.
 */
package o

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Lambda definition inside o.ErrorIconHolder
internal class ErrorIconAction16(private val repository: Repository, private val holder: ErrorIconHolder) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? = invokeDeferred()

    fun invokeDeferred(): Deferred<Outcome<Result<*>>> {
        val session = repository.session
        val sessionKey = repository.sessionKey
        val text = ErrorIconHolder.input(holder).secondaryResult.form.container.editText
        val input: String? = text?.text.toString()
        val settings = if (input != null) Keyword.parse(input) else Keyword.EMPTY
        // The reader is resolved reflectively and cached by id
        try {
            // This shares its cache key with ErrorIconAction13, so the reflective lookup below
            // runs only if neither action has filled the entry yet.
            var method = ReflectionCache.methods.get(-944611696)
            if (method == null) {
                val classId = 20 - Color.red(0)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val maxVolume = AudioTrack.getMaxVolume()
                method = (ReflectionCache.loadClass(classId,
                    (40001 - elapsedCpuTime.sign).toChar(),
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2877) as Class<*>)
                    .getMethod("read", Session::class.java, String::class.java, Keyword::class.java,
                        CoroutineScope::class.java, Int::class.javaPrimitiveType, Any::class.java)
                ReflectionCache.methods.put(-944611696, method)
            }
            @Suppress("UNCHECKED_CAST")
            return (method as Method).invoke(null, session, sessionKey, settings, null, 4, null) as Deferred<Outcome<Result<*>>>
        } catch (t: Throwable) {
            // Unwrapping the cause rethrows the exception that read itself raised, not the
            // reflection wrapper.
            throw t.cause ?: t
        }
    }
}
