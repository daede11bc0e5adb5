/*
 * Drives a Google Pay wallet element for one card. It inflates its own layout, registers with the
 * token store and the shared presenter setup on bind, and unregisters on destroy. Each resume or
 * refresh runs a wallet status check behind a progress dialog. Activity results are dispatched by
 * request code: a token result stores the issuer token id, marks the wallet connected and may load
 * and bind cards, while a provisioning result rebuilds and sends the provisioning request. State
 * shared across steps is issuerTokenId, connectionState, model.data.tokenIds and the per-card id
 * sets held by the presenter setup.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import o.AppHost
import androidx.databinding.DataBindingUtil as BindingInflater
import common.ConfigStore
import common.ElementModel
import common.GooglePayRequest
import o.GooglePayWalletDataParcel
import common.KeyStore
import app.LayoutState
import common.LifecycleHook
import androidx.lifecycle.Lifecycle
import common.PaymentSetup
import o.PresenterContext
import common.PresenterSetup
import common.RequestFactory
import common.RequestParam
import common.ResultFlag
import common.ResultListener
import common.TaggedContext
import common.TaskRunner
import common.TokenStore
import common.WalletApiError
import common.WalletCache
import common.WalletConfigComponent
import common.WalletRegistry
import common.WalletStatusLoader
import common.WalletTask
import common.lifecycleScope
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.muci.R

@Suppress("NestedLambdaShadowedImplicitParameter", "PropertyName", "USELESS_CAST")
abstract class AEDigitalWalletGPayPresenterBase<LAYOUT_BINDING : ViewDataBinding>(
    context: PresenterContext,
    element: ElementModel,
    parent: ViewGroup
) : AEAbstractPresenter<ElementModel>(context, element, parent),
    WalletConfigComponent,
    ResultListener,
    o.WalletSdkKey.StatusListener {
    /**
     * Inflated once when the presenter is built, with attachToRoot false so the parent does not
     * receive the view here; the cast to the generic binding type is unchecked.
     */
    private val layoutBinding = BindingInflater.inflate(
        LayoutInflater.from(context.context),
        R.layout.element_ae_wallet_gpay,
        parent,
        false,
    ) as LAYOUT_BINDING

    internal val store: TokenStore by lazy(
        WalletRegistry.lazyMode(),
        AEDigitalWalletGPayPresenterBaseTokenStoreProvider(this),
    )
    /**
     * Filled only from a successful token activity result; showPaymentSheet launches nothing while
     * it is null.
     */
    internal var issuerTokenId: String? = null
    private val walletTask: WalletTask by lazy(
        WalletRegistry.lazyMode(),
        AEDigitalWalletGPayPresenterBaseWalletTaskProvider(this),
    )
    internal val keyStore: KeyStore by lazy(
        WalletRegistry.lazyMode(),
        AEDigitalWalletGPayPresenterBaseKeyStoreProvider(this),
    )

    /**
     * Gate for showPaymentSheet; it starts false and is set true by a successful token result.
     */
    @JvmField
    var connectionState = ResultFlag(false)
    @JvmField
    var isActive = true
    internal var walletToken: String? = null
    internal val walletFlag = ResultFlag(false)

    /**
     * Each new instance takes the next value of the companion counter, so the first presenter gets
     * 20000 and the second 20001.
     */
    internal val requestCode = nextRequestCode++
    private val mapRequestCode by lazy { lastDigits(element.data.cardNumber) + 2000 }
    /**
     * Same card as above gives 2235, so this code and mapRequestCode differ by 999 for any card.
     */
    internal val gPayRequestCode by lazy { lastDigits(element.data.cardNumber) + 1001 }

    override fun getLayoutState(): LayoutState = WalletRegistry.holder().get()
    final override val binding: LAYOUT_BINDING get() = layoutBinding
    protected open fun isDialogAllowed(): Boolean = true

    /**
     * Registers this presenter as a store callback and a setup listener, then merges ids recorded
     * earlier for this card into tokenIds; for example [a, b] plus {b, c} becomes [a, b, c]
     * because distinct keeps the first occurrence.
     */
    override fun onBind() {
        super.onBind()

        store.addCallback(this)

        PresenterSetup.presenterSetup(this)?.apply {
            listeners += this@AEDigitalWalletGPayPresenterBase

            idsByCard[model.data.cardNumber]?.also {
                model.data.tokenIds = (model.data.tokenIds + it).distinct()
            }
        }
    }

    /**
     * Running setup on every resume refreshes the wallet status after returning from another
     * screen.
     */
    @LifecycleHook(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        runSetup()
    }

    /**
     * Undoes both registrations from onBind so the store and the shared setup stop referring to
     * this presenter.
     */
    @LifecycleHook(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()

        store.removeCallback(this)

        PresenterSetup.presenterSetup(this)?.apply {
            listeners -= this@AEDigitalWalletGPayPresenterBase
        }
    }

    /**
     * The dialog is null when there is no context or the provider returns none; either way it is
     * passed to the status-check closure.
     */
    private fun runSetup() {
        var dialog: Dialog? = null

        elementContext.context?.also { context ->
            dialog = (context.applicationContext as o.DialogProvider)
                .createDialog(elementContext.requireContext(), false)
                ?.also { it.show() }
        }

        WalletStatusLoader.checkStatus(
            model.data as GooglePayWalletDataParcel,
            store,
            elementContext.lifecycleScope(),
            elementContext.context,
            AEDigitalWalletGPayPresenterBaseClosure9(dialog, this),
        )
    }

    /**
     * Returns silently when dialogs are not allowed, the wallet is not connected, there is no
     * activity or no issuer token id; the result comes back under mapRequestCode.
     */
    fun showPaymentSheet() {
        if (!isDialogAllowed() || !connectionState.get()) return

        walletTask.setMaskedNumber(model.data.maskedNumber)

        elementContext.activity?.apply {
            issuerTokenId?.also {
                startActivityForResult(
                    GooglePayRequest.create(this, it,
                        (model.data as GooglePayWalletDataParcel).walletId),
                    mapRequestCode,
                )
            }
        }
    }

    final override fun onActivityResult(code: Int, resultCode: Int, intent: Intent?) {
        when (code) {
            gPayRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    issuerTokenId =
                        intent?.getStringExtra("extra_issuer_token_id")

                    // Adds the id only when it is non-null and not already listed, and records it
                    // in the shared per-card set so a later onBind restores it.
                    if (model.data.tokenIds.contains(issuerTokenId).not() && issuerTokenId != null) {
                        val tempList = model.data.tokenIds.toMutableList()
                        tempList.add(issuerTokenId!!)
                        model.data.tokenIds = tempList

                        PresenterSetup.presenterSetup(this)?.apply {
                            val byCard = idsByCard[model.data.cardNumber]
                            if (byCard != null) {
                                byCard += issuerTokenId!!
                            } else {
                                idsByCard[model.data.cardNumber] = mutableSetOf(issuerTokenId!!)
                            }
                        }
                    }

                    // Set even when the result intent carried no issuer token id.
                    connectionState.set(true)

                    // The current key is queued only when key sync is enabled in the config.
                    keyStore.currentKey()?.also {
                        if (ConfigStore.isKeySyncEnabled()) {
                            WalletCache.pendingKeys().add(it)
                        }
                    }

                    // When the context is not tagged and the setup has no tag provider, both sides
                    // are null and the check passes.
                    val check = (elementContext as? TaggedContext)?.tag ==
                        PresenterSetup.presenterSetup(this)?.tagProvider?.tag
                    if (check) {
                        issuerTokenId?.also { item ->
                            TaskRunner.runTask<kotlinx.coroutines.Job>(
                                false,
                                {
                                    // Cards are loaded first; the token is bound on the activity
                                    // only if that job finished without being cancelled.
                                    store.loadCards(
                                        (model.data as GooglePayWalletDataParcel).walletId,
                                        item
                                    )
                                },
                                {
                                    if (!it.isCancelled) {
                                        (elementContext.activity as Activity?)
                                            ?.apply {
                                                store.bindToken(
                                                    this,
                                                    item,
                                                    (model.data as GooglePayWalletDataParcel).walletId
                                                )
                                            }
                                    }
                                })
                                .apply {
                                    onError = {
                                        // Errors with status code 15003 are not shown to the user.
                                        with((it.cause as? WalletApiError)?.status) {
                                            if (this?.statusCode != 15003) {
                                                PaymentSetup.show(
                                                    elementContext.context,
                                                    it.message,
                                                    null,
                                                    null,
                                                )
                                            }
                                        }
                                    }
                                }
                                .attach(elementContext.fragmentManager!!)
                        }
                    }
                }
            }
            requestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    showPaymentSheetAgain()
                }
            }
            mapRequestCode -> {
                // Results other than RESULT_OK are ignored for this code.
                if (resultCode != Activity.RESULT_OK) return

                // With card checking on, setup reruns only when the tagged card number equals the
                // current key; otherwise the back stack is popped, and a missing tag or key ends
                // handling with nothing done.
                if (ConfigStore.isCardCheckEnabled()) {
                    val fragment = elementContext as? TaggedContext ?: return
                    val currentKey = keyStore.currentKey() ?: return

                    if (fragment.cardInfo.number == currentKey) {
                        runSetup()
                        return
                    }

                    PresenterSetup.presenterSetup(this)?.supportFragmentManager?.popBackStack()
                } else {
                    runSetup()
                }
            }
        }
    }

    /**
     * Works on a copy of the provisioning params so adding the app id leaves the model unchanged;
     * startRequest reads params when it is invoked, after the app id has been added.
     */
    fun showPaymentSheetAgain() {
        walletTask.bindNumber(model.label)

        val provisioning = model.data.provisioning
        val params: MutableList<RequestParam> = provisioning.params?.toMutableList() ?: ArrayList()
        val action: String = provisioning.action

        val startRequest: () -> Unit = {
            TaskRunner.runRequest(
                RequestFactory.create(
                    elementContext.requireContext().applicationContext as o.ClientProvider,
                    action,
                    params,
                ),
                AEDigitalWalletGPayPresenterBaseClosure3x1(this),
            ).attach(elementContext.fragmentManager!!)
        }
        // The package name is null when the context is already gone.
        params.add(RequestParam("gPay/appId", elementContext.context?.packageName))

        TaskRunner.runTask(
            false,
            AEDigitalWalletGPayPresenterBaseClosure(this),
            AEDigitalWalletGPayPresenterBaseClosure2(params, this, startRequest),
        )
            .apply {
                onError = AEDigitalWalletGPayPresenterBaseClosure5(this@AEDigitalWalletGPayPresenterBase)
            }
            .attach(elementContext.fragmentManager!!)
    }

    /**
     * Setup is posted to the UI thread; nothing runs when there is no activity.
     */
    final override fun onRefresh() {
        elementContext.activity?.runOnUiThread {
            runSetup()
        }
    }

    companion object {
        /**
         * Shared by all presenters built from this class and raised by one for each new instance.
         */
        private var nextRequestCode = 20000

        // Takes the last four digits of the given value, or 0 when it has no digits.
        private fun lastDigits(value: String): Int {
            // Non-digits are stripped first, so "**** 12" becomes "12" and yields 12.
            val digits = Regex("\\D").replace(value, "")
            return if (digits.isBlank()) 0 else digits.takeLast(4).toInt()
        }
    }
}
