/*
 * Holds a value alongside an optional exception normalized to one error type. The init resolves
 * that type through ClassKey.resolve from values computed with TypedValue and ViewConfiguration;
 * an error already of that type is kept, any other non-null error is wrapped through a constructor
 * found by reflection and cached in ClassKey.constructorCache, and a null error leaves exception
 * null.
 */
package o

import android.util.TypedValue
import android.view.ViewConfiguration
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ValueOrException<T>(val value: T? = null, error: Exception? = null) {
    val exception: Exception?

    init {
        val scale = TypedValue.complexToFloat(0)
        // The sign of scale selects -1, 0 or 1, which is added to the fixed offset to form the
        // first resolve argument.
        val classId = (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 62
        val classKey = (6618 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val errorClass = ClassKey.resolve(
            classId, classKey,
            (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 1493
        ) as Class<*>
        exception = if (errorClass.isInstance(error)) {
            error
        } else if (error != null) {
            // Wraps any other exception in the resolved error type, keeping its message and cause
            val message = error.message
            try {
                // The constructor is looked up once under a fixed key and reused from the cache on
                // later wraps.
                var constructor = ClassKey.constructorCache.get(-1152053776)
                if (constructor == null) {
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    constructor = (ClassKey.resolve(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 62,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 6618).toChar(),
                        (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 1493
                    ) as Class<*>).getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java, Throwable::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                    )
                    ClassKey.constructorCache.put(-1152053776, constructor)
                }
                (constructor as Constructor<*>).newInstance(0, message, error, 1, null) as Exception
            } catch (e: Throwable) {
                // Rethrows the cause of a reflection failure, such as the exception a constructor
                // threw, so callers see the underlying error; a throwable without a cause is
                // rethrown unchanged.
                throw e.cause ?: e
            }
        } else {
            null
        }
    }
}
