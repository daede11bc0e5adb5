/*
 * Creates an instance of a class found at runtime by calling its (ErrorColor, Superclass)
 * constructor through reflection, with both arguments taken from the scope. The Constructor is
 * kept in ClassKey.cache under a fixed key, so the class is resolved only when the cache has no
 * entry yet. Reflection wraps exceptions thrown by the constructor, so the catch rethrows the
 * cause when there is one.
 */
package o

import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Constructor

object ConstructorInvoker : (ScopeOwner, ParametersHolder) -> Any? {
    override operator fun invoke(scope: ScopeOwner, parameters: ParametersHolder): Any? {
        val errorColor = scope.get(ErrorColor::class, null, null) as ErrorColor
        val superclass = scope.get(Superclass::class, null, null) as Superclass
        try {
            val arguments = arrayOfNulls<Any>(2)
            arguments[1] = superclass
            // The array order must match the declared parameter order, ErrorColor first and
            // Superclass second, or newInstance fails with a type mismatch.
            arguments[0] = errorColor
            // The constructor is looked up reflectively once and then cached
            var constructor: Any? = ClassKey.cache.get(130329268)
            if (constructor == null) {
                constructor = (ClassKey.resolve(
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 12,
                    (TextUtils.indexOf("", '0', 0, 0) + 56683).toChar(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3469
                ) as Class<*>).getDeclaredConstructor(ErrorColor::class.java, Superclass::class.java)
                ClassKey.cache.put(130329268, constructor)
            }
            return (constructor as Constructor<*>).newInstance(*arguments)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
