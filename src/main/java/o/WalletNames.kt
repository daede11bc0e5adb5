package o

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.mp.KoinPlatformTools

// The digital wallet elements' models under the names their presenters and the factory use.
typealias WalletStatusElement = AEDigitalWalletStatus
typealias DigitalWalletStatusElement = AEDigitalWalletStatus
/** A card's wallet data: its id, type, the ids of its tokens and where its data is fetched from. */
typealias DigitalWalletData = CroatiaAmountParserTemplate.Result
typealias FetchData = common.FetchData

/** The root of the digital wallet elements: an element model that names the wallet it stands for. */
abstract class BaseResponseModel : BaseComponent {
    abstract val walletType: String

    constructor() : super()
    constructor(parcel: Parcel) : super(parcel)
}

/** A model read from a parcel as its class name, then the parcelable. */
fun <T> readItem(parcel: Parcel): T = ParcelHelper.readItem(parcel)
fun writeItem(dest: Parcel, parcelable: Parcelable?) = ParcelHelper.writeNullableParcelable(dest, parcelable)

// Data binding and lifecycle under the names the wallet presenters use.
typealias WalletStatusView = androidx.databinding.DataBindingUtil
typealias DigitalWalletStatusBinding = ElementAeWalletStatusGpayBinding
typealias HandlerHolder = app.ScopedAppHost
typealias OnPresenterEvent = androidx.lifecycle.OnLifecycleEvent

/** Koin's defaults: how lazy lookups are guarded and the started container. */
object ContainerDefaults {
    fun defaultLazyMode(): LazyThreadSafetyMode = KoinPlatformTools.defaultLazyMode()
    fun defaultContext() = KoinPlatformTools.defaultContext()
    fun lazyMode() = defaultLazyMode()
    fun holder() = defaultContext()
}

/** A card's place in the device's wallet. */
object WalletSession {
    /**
     * Asks the device's wallet [sdk] for each of the card's tokens in turn and hands [callback] the first token the
     * wallet holds, or null when it holds none of them.
     */
    fun checkStatus(data: DigitalWalletData, sdk: WalletSdkKey, scope: CoroutineScope, context: Context?,
                    callback: (String?) -> Unit) {
        scope.launch {
            val provider = (data as? GooglePayWalletDataParcel)?.tokenProvider
            callback(data.tokenRefIds.firstOrNull { sdk.tokenStatus(provider, it) != null })
        }
    }
}

// The add-to-wallet element's closures' names: the server's answer, the task runner that shows the device id's
// fetch, the wallet's error with its status.
typealias WalletResult = common.WalletResult
typealias SuccessfulWalletResult = common.SuccessfulWalletResult
typealias WalletDialogBuilder = common.TaskRunner
typealias WalletResolverKey = WalletClientKey

/** A failed call of the device's wallet, with its status (its code, e.g. 15002: no wallet set up). */
class WalletApiException(val status: Status) : Exception(status.message) {
    class Status(val code: Int, val message: String) {
        val statusCode get() = code
    }
}

/** The card being added to the device's wallet: its number, shown and masked, the key it is kept under. */
class WalletClientKey {
    private var number: String? = null
    private var maskedNumber: String? = null

    fun bindNumber(number: String?) {
        this.number = number
    }

    fun setMaskedNumber(maskedNumber: String?) {
        this.maskedNumber = maskedNumber
    }

    fun currentKey(): String? = number
}

object PresenterActivityResolver {
    fun activityOf(presenter: hr.telleza.android.ae.core.elements.AEAbstractPresenter<*>) = presenter.context.activity
}
