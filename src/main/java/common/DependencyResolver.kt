package common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Resolves a component of the given type from the container the caller belongs to.
 */
object DependencyResolver {
    @JvmStatic
    fun resolve(
        callbacks: ComponentCallbacks,
        qualifier: Qualifier?,
        clazz: KClass<*>,
        parameters: ParametersDefinition?
    ): Any = callbacks.getKoin().get(clazz, qualifier, parameters)
}
