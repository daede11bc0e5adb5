package hr.telleza.android.muci.ui.adaptive.elementsvm

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// Koin under the names the animation view's lookup uses: the container's scopes, and an instance from a scope.
@OptIn(KoinInternalApi::class)
val Koin.registry: ScopeRegistry get() = scopeRegistry

fun Scope.resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any =
    get(clazz, qualifier, parameters)
