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

// The add-to-wallet element's lookups as its base's lazy properties use them: the device's wallet, and the card
// being added (under two names).
internal fun AEDigitalWalletGPayPresenterBaseTokenStoreProvider(host: o.AppHost): () -> o.WalletSdkKey =
    { AEDigitalWalletGPayPresenterBaseSdkLookup(host)() as o.WalletSdkKey }
internal fun AEDigitalWalletGPayPresenterBaseWalletTaskProvider(host: o.AppHost): () -> o.WalletClientKey =
    { AEDigitalWalletGPayPresenterBaseWalletKeyLookup(host)() as o.WalletClientKey }
internal fun AEDigitalWalletGPayPresenterBaseKeyStoreProvider(host: o.AppHost): () -> o.WalletClientKey =
    { AEDigitalWalletGPayPresenterBaseResolverLookup(host)() as o.WalletClientKey }

// The closures' names for the base's members: the device's wallet, the card being added, and the request code a
// wallet set up on return answers.
internal val AEDigitalWalletGPayPresenterBase<*>.paymentsClient: o.WalletSdkKey get() = store
internal val AEDigitalWalletGPayPresenterBase<*>.resolverLookup: o.WalletClientKey get() = keyStore
internal val AEDigitalWalletGPayPresenterBase<*>.retryCallback: Int get() = requestCode

val PresenterContext.fragmentManager: androidx.fragment.app.FragmentManager? get() = activity?.supportFragmentManager

// The add-to-wallet element's card data under the base's names: the card's id is its number (also shown masked and
// the key it is added under), its tokens' ids, its provisioning request (the fetch data: its tag the request's action,
// its values the parameters) and the wallet (token provider) it goes to.
val common.PresenterModel.data: o.DigitalWalletData get() = (this as o.AEDigitalWallet).digitalWalletData
val o.DigitalWalletData.cardNumber: String get() = cardId
val o.DigitalWalletData.maskedNumber: String get() = cardId
var o.DigitalWalletData.tokenIds: List<String>
    get() = tokenRefIds
    set(value) { tokenRefIds = value }
val o.DigitalWalletData.provisioning: common.FetchData get() = fetchData
val common.FetchData.action: String get() = tag
val common.FetchData.params: List<common.RequestParam>? get() = items?.map { common.RequestParam(it.label ?: "", it.value) }
val o.GooglePayWalletDataParcel.walletId: String get() = tokenProvider
val common.PresenterModel.label: String get() = data.cardId
