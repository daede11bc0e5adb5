package hr.telleza.android.muci.ui.adaptive.elements

import android.app.Dialog

/**
 * A [Function1] implementation that closes the dialog, stores the received
 * value and updates the flag telling whether a value is present.
 */
internal class AEDigitalWalletGPayPresenterBaseClosure9(
    private val dialog: Dialog?,
    private val base: AEDigitalWalletGPayPresenterBase<*>
) : Function1<String?, Unit> {

    /**
     * Handles the received value.
     */
    override fun invoke(s: String?) = handleStatus(s)

    fun handleStatus(s: String?) {
        // The dialog is cancelled before any state changes, so it closes even when the flag stays
        // the same.
        dialog?.cancel()
        // The token is stored even when it is null.
        base.walletToken = s
        val flag = base.walletFlag
        val present = s != null
        // A null value counts as absent, so a non-null value turns the flag on and null turns it
        // off.
        if (present != flag.value) {
            flag.value = present
            // Observers are notified only when the flag has changed.
            val callbacks = synchronized(flag) {
                // The callbacks are read under the flag's lock; with no callbacks nothing is
                // notified.
                flag.callbacks
            } ?: return
            callbacks.notifyChange(flag, 0)
        }
    }
}
