package common

import android.app.Activity
import android.content.Intent
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.fragment.app.FragmentManager
import core.RpcParam
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import o.ClientProvider
import o.LifecycleScopes
import o.ModelReader
import o.PresenterContext

// The add-to-wallet element (AEDigitalWalletGPayPresenterBase) under the names it uses: the device's
// wallet (o.WalletSdkKey) and the card being added (o.WalletClientKey), the request's parameters, the wallet's errors.
typealias TokenStore = o.WalletSdkKey
typealias WalletStatusLoader = o.WalletSession
typealias WalletTask = o.WalletClientKey
typealias KeyStore = o.WalletClientKey
typealias RequestParam = RpcParam
typealias WalletApiError = o.WalletApiException
typealias WalletConfigComponent = o.AppHost
typealias WalletRegistry = o.ContainerDefaults
typealias PaymentSetup = o.ErrorDialogs

fun PresenterContext.lifecycleScope() = LifecycleScopes.scopeOf(this)

/** A flag the wallet element's views observe: whether the card is in the device's wallet, or connected. */
class ResultFlag(@JvmField var value: Boolean) : Observable {
    @JvmField
    var callbacks: PropertyChangeRegistry? = null

    fun get() = value

    fun set(value: Boolean) {
        if (value == this.value) return
        this.value = value
        synchronized(this) { callbacks }?.notifyChange(this, 0)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = synchronized(this) {
        (callbacks ?: PropertyChangeRegistry().also { callbacks = it }).add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = synchronized(this) {
        callbacks?.remove(callback) ?: Unit
    }
}

/** Told of the results of the activities a presenter starts, and asked to refresh. */
interface ResultListener {
    fun onActivityResult(code: Int, resultCode: Int, intent: Intent?)
    fun onRefresh()
}

/** The screen a presenter is on, which tells it of activity results. */
object PresenterSetup {
    fun presenterSetup(presenter: hr.telleza.android.ae.core.elements.AEAbstractPresenter<*>): HostActivity? =
        presenter.context.activity as? HostActivity
}

/** A screen tagged for one card. */
interface TaggedContext {
    val tag: String?
    val cardInfo: CardInfo

    interface CardInfo {
        val number: String?
    }
}

/** The app's wallet settings: keep the added card's key for syncing, and check the card on return. */
object ConfigStore {
    @JvmField
    var keySync = false
    @JvmField
    var cardCheck = false

    fun isKeySyncEnabled() = keySync
    fun isCardCheckEnabled() = cardCheck
}

/** Card keys waiting to be synced. */
object WalletCache {
    private val keys = mutableSetOf<String>()
    fun pendingKeys(): MutableSet<String> = keys
}

/** The device wallet's screen of a token it holds. */
object GooglePayRequest {
    fun create(activity: Activity, tokenId: String, tokenProvider: String): Intent =
        Intent(Intent.ACTION_VIEW).putExtra("extra_issuer_token_id", tokenId).putExtra("extra_token_provider", tokenProvider)
}

/** The server's answer to a push-provisioning request: its data, or the error that stopped it. */
open class WalletResult
class SuccessfulWalletResult(val data: Any?) : WalletResult()
class FailedWalletResult(val error: Exception) : WalletResult()

/** The server call that asks for a card's push-provisioning data: its [action] tag, then each parameter. */
object RequestFactory {
    fun create(host: ClientProvider, action: String, params: List<RequestParam>): Deferred<WalletResult> =
        MainScope().async(Dispatchers.IO, kotlinx.coroutines.CoroutineStart.LAZY) {
            try {
                SuccessfulWalletResult(ModelReader.read(host.rpcClient()
                    .postRequest("requestWalletPushTokenization", listOf(RpcParam("tag", action)) + params)))
            } catch (e: Exception) {
                FailedWalletResult(e)
            }
        }
}

/**
 * Runs a wallet task on the main thread once attached to a screen: the task's value (awaited when it is a
 * [Deferred]) goes to [done]; an error goes to [onError], wrapped, its cause the task's own error.
 */
class WalletTaskRun<T>(private val task: () -> Any?, private val done: (T) -> Unit) {
    var onError: (Exception) -> Unit = {}

    @Suppress("UNCHECKED_CAST")
    fun attach(fragmentManager: FragmentManager): WalletTaskRun<T> = apply {
        MainScope().launch {
            val value = try {
                task().let { if (it is Deferred<*>) it.await() else it }
            } catch (e: Exception) {
                onError(RuntimeException(e.message, e))
                return@launch
            }
            done(value as T)
        }
    }

    fun show(fragmentManager: FragmentManager) = attach(fragmentManager)
}

object TaskRunner {
    fun <T> runTask(showProgress: Boolean, task: () -> Any?, done: (T) -> Unit) = WalletTaskRun(task, done)
    fun <T> runRequest(request: Deferred<T>, done: (T) -> Unit) = WalletTaskRun({ request }, done)
    fun <T> create(showProgress: Boolean, task: () -> Any?, done: (T) -> Unit) = runTask(showProgress, task, done)
}
typealias LifecycleHook = androidx.lifecycle.OnLifecycleEvent
