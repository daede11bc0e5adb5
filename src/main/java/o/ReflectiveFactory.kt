/*
 * Builds a new RawTextProvider on each call by invoking the no-argument constructor of a class
 * resolved at runtime.
 */
package o

import android.view.Gravity
import android.view.ViewConfiguration
import java.lang.reflect.Constructor

internal object ReflectiveFactory : Function0<RawTextProvider> {
    override fun invoke(): RawTextProvider = create()

    fun create(): RawTextProvider {
        try {
            // The constructor is resolved reflectively once and cached by key.
            var cached = ClassKey.cache[-2028871423]
            // On a cache miss, the class comes from three runtime-computed values and its declared
            // no-argument constructor is cached.
            if (cached == null) {
                cached = (ClassKey.resolveClass(
                    21 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    4788 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>).getDeclaredConstructor()
                ClassKey.cache[-2028871423] = cached
            }
            val value = (cached as Constructor<*>).newInstance() as RawTextProvider
            return value
        } catch (e: Throwable) {
            // Rethrows the cause when present, so an error from inside the constructor surfaces
            // unwrapped.
            throw e.cause ?: e
        }
    }
}
