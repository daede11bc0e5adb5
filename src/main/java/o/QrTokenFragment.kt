/*
 * A QR-scan screen built on the shared scan layout. It supplies its own title, description, button
 * text and illustration, and logs analytics. Scan and settings actions are routed to whatever
 * Listener or SettingsListener ListenerLookup finds.
 */
package o

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import hr.telleza.android.jimba.mUCI.si.R

class QrTokenFragment : BaseScanLayout(), StringSource {

    companion object {}

    override val isEmbedded: Boolean = false

    override val analyticsScreenName: String = "online:token:qr"

    override val analyticsCategory: String = "trans"

    override fun onSetup(savedInstanceState: Bundle?) {
        scanPresenter().attach(this)
    }

    override fun title(): String = getString(2131887494)

    override fun description(): String = getString(2131887462)

    override fun onCtaClick() {
        AnalyticsTracker.logEvent(context, "online:token:qr:cta+scan", "trans")
        // If no Listener is found, the tap is only logged and nothing else happens.
        ListenerLookup.find(this, null, Listener::class.java)?.onScanClick()
    }

    override fun buttonText(): String = getString(2131887429)

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        OptionsMenuHelper.setup(activity, menu, menuInflater, scanBinding()?.titleView?.text)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The settings item is handled here and reported as consumed; every other item falls
        // through to the base class.
        if (menuItem.itemId == R.id.action_settings) {
            ListenerLookup.find(this, null, SettingsListener::class.java)?.onSettingsClick()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun illustrationRes(): Int = R.drawable.img_illustration_qrcode

    /**
     * Hosts implement this to receive the scan button tap in addition to the settings callback it
     * inherits.
     */
    interface Listener : SettingsListener {
        fun onScanClick()
    }
}
