package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.AppHost
import o.ContainerDefaults
import o.DigitalWalletStatusBinding
import app.LayoutState
import o.LifecycleScopes
import o.OnPresenterEvent
import o.PresenterContext
import androidx.lifecycle.Lifecycle
import o.WalletSdkKey
import o.WalletSession
import o.WalletStatusElement
import o.WalletStatusView

/**
 * A presenter for the digital wallet status for Google Pay.
 */
class AEDigitalWalletStatusGPayPresenter(
    context: PresenterContext,
    element: WalletStatusElement,
    root: ViewGroup
) :
    AEAbstractPresenter<WalletStatusElement>(
        context,
        element,
        root
    ),
    AppHost,
    WalletSdkKey.StatusListener {

    override val binding get() = view

    override fun getLayoutState(): LayoutState = ContainerDefaults.defaultContext().get()

    /** The lazily resolved [WalletSdkKey] instance. */
    private val sdkLookup: Lazy<Any> = lazy(
        ContainerDefaults.defaultLazyMode(),
        AEDigitalWalletStatusGPayPresenterSdkLookup(
            this
        )
    )

    /** The inflated status view binding. */
    internal val view: DigitalWalletStatusBinding = WalletStatusView.inflate(
        LayoutInflater.from(context.context),
        2131558536,
        root,
        false
    ) as DigitalWalletStatusBinding

    /**
     * Listens to the onDestroy event.
     */
    @OnPresenterEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        // The SDK instance is resolved lazily, so unregistering may be the first lookup.
        super.onDestroy()

        // Unregister on destroy.
        (sdkLookup.value as WalletSdkKey).unregister(this)
    }

    /**
     * Registers this presenter for status changes of the wallet SDK.
     */
    override fun onActivityStarted() {
        // Registration happens on every activity start, while unregistering happens only in
        // onDestroy.
        super.onActivityStarted()
        // Register for status changes.
        (sdkLookup.value as WalletSdkKey).register(
            this
        )
    }

    /**
     * Listens to the onResume event.
     */
    @OnPresenterEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() =
        /*
         *   The status decides whether the view is shown or not.
         */
        updateStatus()

    /**
     * Called by the wallet SDK through StatusListener; it runs the same check as onResume.
     */
    override fun refreshStatus() {
        updateStatus()
    }

    /**
     * The check runs in the screen's lifecycle scope, so its result can arrive after the presenter
     * stops.
     */
    private fun updateStatus() {
        WalletSession.checkStatus(
            element.statusData,
            sdkLookup.value as WalletSdkKey,
            LifecycleScopes.scopeOf(screen),
            screen.context,
            StatusCallback(
                this@AEDigitalWalletStatusGPayPresenter
            )
        )
    }

    /**
     * A status callback on
     * [AEDigitalWalletStatusGPayPresenter] [view].
     */
    private class StatusCallback(
        private val presenter: AEDigitalWalletStatusGPayPresenter
    ) : Function1<String?, Unit> {

        override fun invoke(status: String?) =
            updateVisibility(status)

        /**
         * The callback may arrive off the main thread, so the visibility change is posted to the
         * UI thread; with no activity it is skipped.
         */
        fun updateVisibility(s: String?) {
            /* Setting the view status. */
            presenter.screen.activity?.runOnUiThread {
                // A non-null status shows the view and null hides it; GONE also removes its space
                // from the layout.
                presenter.view.statusView.visibility = if (s != null) View.VISIBLE else View.GONE
            }
        }
    }
}
