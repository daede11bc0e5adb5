/*
 * Produces a Deferred load result by calling a static read method found through reflection. invoke
 * gathers the application's api service and instance id and turns name into a SecureValue. It then
 * calls the cached Method with a null scope, the int 4 and a null trailing argument, and casts the
 * result to the expected Deferred type.
 */
package o

import android.view.Gravity
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class ReflectiveDeferredReader(
    private val app: MainApplication,
    private val name: String?
) : Function0<Deferred<LoadResult<Payload<*>>>> {
    override operator fun invoke(): Deferred<LoadResult<Payload<*>>> {
        val view = app.apiService()
        val lastCustomNonConfigurationInstance = app.instanceId()
        // A null name falls back to SecureValue.EMPTY instead of a lookup.
        val settings = if (name != null) SecureValue.valueOf(name) else SecureValue.EMPTY
        try {
            // The target method is resolved reflectively once and cached by its id
            var method = ClassKey.methodCache[-944611696]
            if (method == null) {
                // getMethod needs the exact six parameter types on the class returned by
                // ClassKey.resolveClass; any mismatch throws NoSuchMethodException.
                method = (ClassKey.resolveClass(
                    20 - Gravity.getAbsoluteGravity(0, 0),
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 40000).toChar(),
                    2879 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                ) as Class<*>).getMethod(
                    "read",
                    ApiService::class.java,
                    String::class.java,
                    SecureValue::class.java,
                    CoroutineScope::class.java,
                    Integer.TYPE,
                    Any::class.java
                )
                ClassKey.methodCache[-944611696] = method
            }
            // The receiver is null, so the method must be static; this cast checks only the raw
            // Deferred type, not its type arguments.
            @Suppress("UNCHECKED_CAST")
            return (method as Method).invoke(null, view, lastCustomNonConfigurationInstance, settings, null, 4, null) as Deferred<LoadResult<Payload<*>>>
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown;
            // exceptions without a cause, such as a missing method, propagate unchanged.
            throw e.cause ?: e
        }
    }
}
