package o

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.KoinContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.registry.ScopeRegistry
import org.koin.mp.KoinPlatformTools
import kotlin.reflect.KClass

// Koin's component interfaces and platform calls under the names the app's classes use.

/** The running container (Koin). */
typealias `VinRecognizer$1` = Koin

/** A class that takes its dependencies from the container ([J_]): Koin's KoinComponent. */
interface `UsdlRecognizer$Result$1` : KoinComponent {
    fun J_(): `VinRecognizer$1`

    override fun getKoin(): Koin = J_()
}

/** A component with a scope of its own ([RemoteActionCompatParcelizer]): Koin's KoinScopeComponent. */
interface `UsdlRecognizerTemplate$Result` : `UsdlRecognizer$Result$1`, KoinScopeComponent {
    fun RemoteActionCompatParcelizer(): DefinitionScope

    override val scope: DefinitionScope
        get() = RemoteActionCompatParcelizer()
}

/** The container's scope registry. */
@OptIn(KoinInternalApi::class)
val Koin.IconCompatParcelizer: ScopeRegistry
    get() = scopeRegistry

/** The root scope, where the app's modules' definitions live. */
@OptIn(KoinInternalApi::class)
val ScopeRegistry.RemoteActionCompatParcelizer: DefinitionScope
    get() = rootScope

/** Koin's platform tools: how lazy lookups are guarded, and the context holding the started container. */
object fullDocumentImageExtensionFactorsNativeSet {
    fun `MediaBrowserCompat$CustomActionResultReceiver`(): LazyThreadSafetyMode = KoinPlatformTools.defaultLazyMode()

    fun RemoteActionCompatParcelizer(): Context = Context(KoinPlatformTools.defaultContext())

    class Context(private val context: KoinContext) {
        /** The started container; throws while none is started. */
        fun read(): Koin = context.get()
    }
}

/** The instance of [clazz] from this scope. */
fun <T> DefinitionScope.write(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)
