package app

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools
import kotlin.reflect.KClass

// Koin under the names the app package's classes use.

/** The running container. */
typealias LayoutState = Koin

/** A qualifier of a definition; [NamedKey] is one by name. */
typealias ServiceKey = Qualifier
typealias NamedKey = StringQualifier

typealias ZoneRef = java.time.ZoneId

/** A class that takes its dependencies from the container ([getServiceRegistry]): Koin's KoinComponent. */
interface AppHost : KoinComponent {
    fun getServiceRegistry(): LayoutState

    override fun getKoin(): Koin = getServiceRegistry()
}

/** An [AppHost] with a scope of its own ([host]). */
interface ScopedAppHost : AppHost {
    fun host(): Scope

    /** The same scope, under the name the bank card picker reads it by. */
    fun scope(): Scope = host()
}

@OptIn(KoinInternalApi::class)
val Koin.serviceRegistry: ScopeRegistry
    get() = scopeRegistry

/** The root scope. */
@OptIn(KoinInternalApi::class)
val ScopeRegistry.resolver: Scope
    get() = rootScope

/** Koin's platform tools: the started container and how lazy lookups are guarded. */
object Registry {
    fun current(): Current = Current

    fun defaultLazyMode(): LazyThreadSafetyMode = KoinPlatformTools.defaultLazyMode()

    object Current {
        /** The started container; throws while none is started. */
        fun read(): Koin = KoinPlatformTools.defaultContext().get()
    }
}

/** The instance of [clazz] from this scope. */
fun <T> Scope.resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)

// The same three lookups under the other names callers use for them.
fun <T> Scope.write(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
    resolve(clazz, qualifier, parameters)

val Koin.IconCompatParcelizer: ScopeRegistry
    get() = serviceRegistry

val ScopeRegistry.RemoteActionCompatParcelizer: Scope
    get() = resolver
