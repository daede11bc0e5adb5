/*
 * Produces a deferred response by calling a static write method, found by reflection, with the
 * client's metadata record and the stored cipher.
 */
package o

import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.lang.reflect.Method
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

internal class CalendarConstraintsLambda153(private val client: Client, private val cipher: Cipher) :
    () -> Deferred<Response<Result<*>>> {
    override fun invoke(): Deferred<Response<Result<*>>> = this@CalendarConstraintsLambda153.read()

    fun read(): Deferred<Response<Result<*>>> {
        // This record becomes the first argument of the reflective call.
        val offsets = client.metadata().write()
        val cipher = cipher
        try {
            // The order must match the parameter types given to getMethod: record, String, Cipher,
            // a null CoroutineScope, the Int 4 and a null Any. A mismatch makes invoke throw
            // IllegalArgumentException.
            val args = arrayOf<Any?>(offsets, "2", cipher, null, 4, null)
            // The target method is resolved reflectively once and cached by key.
            var method: Any? = ReflectionCache.methodCache.get(-822658666)
            if (method == null) {
                method = (ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 39,
                    KeyEvent.normalizeMetaState(0).toChar(), 2697 - View.combineMeasuredStates(0, 0)) as Class<*>)
                    .getMethod("write", MetadataRecord::class.java, String::class.java, Cipher::class.java,
                        CoroutineScope::class.java, Int::class.javaPrimitiveType, Any::class.java)
                ReflectionCache.methodCache.put(-822658666, method)
            }
            // The receiver is null because the method is static.
            @Suppress("UNCHECKED_CAST")
            return (method as Method).invoke(null, *args) as Deferred<Response<Result<*>>>
        } catch (e: Throwable) {
            // Reflection wraps the target's exception. Rethrowing the cause shows callers the
            // original exception, and a failure without a cause propagates unchanged.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
}
