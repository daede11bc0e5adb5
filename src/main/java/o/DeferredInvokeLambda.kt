/*
 * Runs as a suspend lambda that builds a key request from one of two slots and hands it to a
 * static method named read, found by reflection, then waits for the Deferred it returns. The slot
 * choice also picks the string argument: "1" for the primary slot and "2" for the secondary.
 * Success is reported as Outcome(true) once the await finishes, and failures surface as exceptions
 * rather than as a false outcome.
 */
package o

import android.graphics.Color
import android.util.TypedValue
import android.view.View

import java.lang.reflect.Method

import javax.crypto.Cipher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class DeferredInvokeLambda(
    private val useFirst: Boolean,
    private val typeface: KeySlots,
    private val settings: StoredSettings,
    private val cipher: Cipher,
) : suspend (CoroutineScope) -> Outcome<Boolean> {

    override suspend fun invoke(coroutineScope: CoroutineScope): Outcome<Boolean> {
        val scope = when {
            useFirst -> typeface.primary()
            else -> typeface.secondary()
        }
        val request = scope.buildRequest()
        val typeValue = if (useFirst) 1 else 2
        val deferred: Deferred<*>
        try {
            // The argument order must match the parameter types passed to getMethod below, since
            // Method.invoke maps them by position.
            val args = arrayOf<Any?>(request, typeValue.toString(), settings, cipher, null, 8, null)
            // the target method is resolved reflectively and cached by id
            var method: Any? = ReflectionCache.methods.get(299986871)
            if (method == null) {
                val classId = View.combineMeasuredStates(0, 0) + 38
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                method = (ReflectionCache.loadClass(
                    classId,
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                    Color.rgb(0, 0, 0) + 16779913,
                ) as Class<*>).getMethod(
                    "read",
                    KeyRequest::class.java,
                    String::class.java,
                    StoredSettings::class.java,
                    Cipher::class.java,
                    CoroutineScope::class.java,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                )
                ReflectionCache.methods.put(299986871, method)
            }
            deferred = (method as Method).invoke(null, *args) as Deferred<*>
        } catch (e: Throwable) {
            // Method.invoke wraps errors thrown by the target in an InvocationTargetException, so
            // rethrowing the cause lets callers see the original exception.
            throw e.cause ?: e
        }
        deferred.await()
        return Outcome(true)
    }
}
