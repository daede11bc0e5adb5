package hr.telleza.android.muci.ui.adaptive.elements

import app.ScopedAppHost
import app.serviceRegistry
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.AEDigitalWalletStatus
import o.DigitalWalletData
import o.PresenterContext
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// Koin under the names the wallet presenters' lookups use: a host's own scope, else the container's root scope.
fun ScopedAppHost.resolve(): Scope = host()
val Koin.holder: ScopeRegistry get() = serviceRegistry
@OptIn(KoinInternalApi::class)
val ScopeRegistry.resolver: Scope get() = rootScope
fun Scope.lookup(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any =
    get(clazz, qualifier, parameters)

// The screen a presenter's element is shown in.
val AEAbstractPresenter<*>.screen: PresenterContext get() = context

// The wallet status element's card data.
val AEDigitalWalletStatus.statusData: DigitalWalletData get() = digitalWalletData
