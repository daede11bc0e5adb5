package o

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** A scope of the container that components are resolved from (Koin's [Scope]). */
class ServiceLocator(val scope: Scope) {
    fun <T> resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
        scope.get(clazz, qualifier, parameters)
}
