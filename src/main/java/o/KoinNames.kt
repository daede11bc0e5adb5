package o

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.qualifier.named
import kotlin.reflect.KClass

// The app's dependency definitions are written against Koin under the names below: each name is
// the Koin type or call it stands for.

/** A scope definitions resolve their dependencies from (Koin's Scope). */
typealias DefinitionScope = org.koin.core.scope.Scope
typealias DependencyScope = org.koin.core.scope.Scope
typealias ScopeOwner = org.koin.core.scope.Scope
typealias NativeOwner = org.koin.core.scope.Scope
typealias DiScope = org.koin.core.scope.Scope
typealias InstanceScope = org.koin.core.scope.Scope

/** The parameters a definition is called with (Koin's ParametersHolder). */
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
typealias ParamsHolder = org.koin.core.parameter.ParametersHolder
typealias ParameterList = org.koin.core.parameter.ParametersHolder
typealias DefinitionParameters = org.koin.core.parameter.ParametersHolder
typealias NativeReader = org.koin.core.parameter.ParametersHolder
typealias DiParameters = org.koin.core.parameter.ParametersHolder

/** Single or factory. */
typealias DefinitionKind = org.koin.core.definition.Kind
typealias ScopeMode = org.koin.core.definition.Kind
typealias Kind = org.koin.core.definition.Kind

typealias ScopeQualifier = org.koin.core.qualifier.Qualifier
typealias Qualifier = org.koin.core.qualifier.Qualifier

/** One definition: scope qualifier, primary type, qualifier, how it is built, kind, secondary types. */
typealias Definition<T> = org.koin.core.definition.BeanDefinition<T>
typealias BeanDefinition<T> = org.koin.core.definition.BeanDefinition<T>
typealias InstanceDefinition<T> = org.koin.core.definition.BeanDefinition<T>
typealias DiDefinition<T> = org.koin.core.definition.BeanDefinition<T>

/** A new instance on every lookup. */
typealias FactoryInstanceFactory<T> = org.koin.core.instance.FactoryInstanceFactory<T>
typealias FactoryProvider<T> = org.koin.core.instance.FactoryInstanceFactory<T>
typealias FactoryInstanceHolder<T> = org.koin.core.instance.FactoryInstanceFactory<T>

/** One instance, made on first lookup (or at start). */
typealias SingleInstanceFactory<T> = org.koin.core.instance.SingleInstanceFactory<T>
typealias SingletonFactory<T> = org.koin.core.instance.SingleInstanceFactory<T>
typealias SingleFactory<T> = org.koin.core.instance.SingleInstanceFactory<T>
typealias SingleInstanceHolder<T> = org.koin.core.instance.SingleInstanceFactory<T>
typealias DiSingleFactory<T> = org.koin.core.instance.SingleInstanceFactory<T>

typealias Module = org.koin.core.module.Module
/** The module the context registrars fill: the first commit's copy of Koin's Module. */
typealias DefinitionModule = core.DefinitionModule

/** Whether the module's singletons are made at start (the copy's `createdAtStart`). */
val DefinitionModule.startEagerly: Boolean
    get() = createdAtStart

/** The singletons the module makes at start (the copy's `eagerInstances`). */
val DefinitionModule.eagerFactories: HashSet<SingleInstanceFactory<*>>
    get() = eagerInstances

/** The definition a factory builds from (Koin's `beanDefinition`). */
val <T> org.koin.core.instance.InstanceFactory<T>.definition: BeanDefinition<T>
    get() = beanDefinition

/** Thrown where the container was started without the Android context. */
typealias MissingContextException = org.koin.android.error.MissingAndroidContextException

/** Keeps [factory] in this module under [key]. */
@OptIn(KoinInternalApi::class)
fun Module.saveMapping(key: String, factory: InstanceFactory<*>) {
    mappings[key] = factory
}

/** The key a definition is kept under in its module: type, qualifier and scope qualifier. */
fun indexKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String =
    org.koin.core.definition.indexKey(clazz, typeQualifier, scopeQualifier)

object DefinitionKeys {
    fun indexKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String =
        o.indexKey(clazz, typeQualifier, scopeQualifier)

    fun create(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String =
        o.indexKey(clazz, typeQualifier, scopeQualifier)

    fun buildKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String =
        o.indexKey(clazz, typeQualifier, scopeQualifier)

    object Builder {
        fun build(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String =
            o.indexKey(clazz, typeQualifier, scopeQualifier)
    }
}

typealias DiKeys = DefinitionKeys

object Definitions {
    fun <T> Definition(
        scopeQualifier: Qualifier,
        primaryType: KClass<*>,
        qualifier: Qualifier?,
        definition: (DefinitionScope, ParametersHolder) -> T,
        kind: DefinitionKind,
        secondaryTypes: List<KClass<*>>,
    ): Definition<T> =
        org.koin.core.definition.BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind, secondaryTypes)
}

/** The root scope's qualifier: definitions of the app's modules live in the root scope. */
object ScopeRegistry {
    /** Koin's root scope qualifier ("_root_"). */
    val rootScopeQualifier: Qualifier = named("_root_")

    fun rootScopeQualifier(): Qualifier = rootScopeQualifier

    fun rootQualifier(): Qualifier = rootScopeQualifier
}

typealias ScopeStore = ScopeRegistry
typealias ScopeIndex = ScopeRegistry
typealias DiScopes = ScopeRegistry

object GlobalHolder {
    val holder: RootQualifier = RootQualifier

    object RootQualifier {
        fun get(): Qualifier = ScopeRegistry.rootScopeQualifier
    }
}

/** A dependency of the given type from this scope. */
fun <T> DefinitionScope.resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)

inline fun <reified T : Any> DefinitionScope.resolve(): T = get(T::class, null, null)

/** The same lookup with the qualifier first. */
fun <T> DefinitionScope.get(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)

/** The call parameter at [index], which must be of [clazz]. */
fun <T> ParametersHolder.get(index: Int, clazz: KClass<*>): T = elementAt(index, clazz)

/** The Android context the container was started with. */
object ContextLookup {
    fun androidContext(scope: DefinitionScope): Context = scope.androidContext()
}

typealias ScopeContext = ContextFromScope
typealias OwnerContext = ContextFromScope

object ContextFromScope {
    fun from(scope: DefinitionScope): Context = scope.androidContext()

    fun get(scope: DefinitionScope): Context = scope.androidContext()
}

/** [Definitions.Definition] under the name SettingsInitializer calls it by. */
object VinRecognizer {
    fun <T> Result(
        scopeQualifier: Qualifier,
        primaryType: KClass<*>,
        qualifier: Qualifier?,
        definition: (DefinitionScope, ParametersHolder) -> T,
        kind: DefinitionKind,
        secondaryTypes: List<KClass<*>>,
    ): Definition<T> = Definitions.Definition(scopeQualifier, primaryType, qualifier, definition, kind, secondaryTypes)
}

/** The definition's primary type, under the name SettingsInitializer reads it by. */
val Definition<*>.`MediaBrowserCompat$CustomActionResultReceiver`: KClass<*>
    get() = primaryType

/** [DefinitionKeys] under the name SettingsInitializer calls it by. */
object VinRecognizerTemplate {
    object Result {
        fun write(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String =
            o.indexKey(clazz, typeQualifier, scopeQualifier)
    }
}

/** The root scope's qualifier under the name SettingsInitializer reads it by. */
object QualifierRegistry {
    fun read(): Qualifier = ScopeRegistry.rootScopeQualifier
}
