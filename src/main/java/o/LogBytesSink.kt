/*
 * Declares one callback per widget button. Tracker forwards each press to CrmbTracker.trackButton
 * with a fixed button name and a page type, using the context it was built with.
 */
package o

import android.content.Context
import app.CrmbTracker

/**
 * Tracks what is pressed on the home-screen widget (FastCheckWidget).
 */
interface LogBytesSink {
    fun onInstantPayClicked()
    fun onMCashClicked()
    fun onFindAtmClicked()
    fun onAnalyticsClicked()
    fun onNewPaymentClicked()
    fun onTemplatesClicked()
    fun onScanQrClicked()
    fun onCurrencyExchangeClicked()
    fun onRefreshClicked()

    /** Sends each press as a button interaction of the pre-login widget page. */
    class Tracker(private val context: Context) : LogBytesSink {
        override fun onInstantPayClicked() = track("prelogin:widget:cta+instant+pay", "trans")
        override fun onMCashClicked() = track("prelogin:widget:cta+mcash", "info")
        override fun onFindAtmClicked() = track("prelogin:widget:cta+find+atm", "search")
        override fun onAnalyticsClicked() = track("prelogin:widget:cta+analytics", "info")
        override fun onNewPaymentClicked() = track("prelogin:widget:cta+new+payment", "trans")
        override fun onTemplatesClicked() = track("prelogin:widget:cta+template", "trans")
        override fun onScanQrClicked() = track("prelogin:widget:cta+qr", "trans")
        override fun onCurrencyExchangeClicked() = track("prelogin:widget:cta+currency+exchange", "info")
        override fun onRefreshClicked() = track("prelogin:widget:cta+refresh", "info")

        // Payment, instant-pay, template and QR presses pass the page type "trans"; find-ATM
        // passes "search"; mCash, analytics, exchange and refresh pass "info".
        private fun track(button: String, pageType: String) {
            CrmbTracker.trackButton(context, button, pageType)
        }
    }
}
