package o

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import javax.crypto.Cipher

/**
 * Base of o.BaseLaunchActivity (which names it as its BaseActivity<B>): the page the trackers
 * report, the set-up once the screen is created, and how the requests its options raise are
 * started (actions and screens by tag, ranges, scale requests, the biometric login).
 */
abstract class LaunchBaseActivity<B : ViewDataBinding> : BaseActivity() {

    abstract val pageName: String
    abstract val typologyPage: String

    abstract fun onViewCreated(savedInstanceState: Bundle?)

    abstract fun handleDeeplinkParam(param: DeeplinkParam?)

    val biometricHelper = BiometricHelper()

    private val app: MainApplication
        get() = applicationContext as MainApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onViewCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackState(this, pageName, listOf(KeyValue("typology", typologyPage)))
    }

    /** Shows the screen again for a changed token status (BaseLaunchActivityReceiver). */
    fun updateViewState() = recreate()

    /** An action opens the screen its tag names, in the session context set now. */
    fun handleAction(action: RequestAction) {
        startActivity(TagLauncher.createIntent(this, app.sessionActive, action.tag))
    }

    open fun handleRange(param: RangeParam) {
        startActivity(RangeLauncher.createIntent(this, param))
    }

    /** Opens the screen of the request's tag; with a request code its result comes back here. */
    open fun handleScale(launchMode: Boolean, requestCode: Int?, res: RequestAction?, pendingMToken: String?) {
        val intent: Intent = TagLauncher.createIntent(this, launchMode, res?.tag, pendingMToken)
        if (requestCode != null) {
            @Suppress("DEPRECATION")
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }

    /** Continues the login after the biometric prompt, with the cipher it unlocked. */
    fun startBiometric(useBiometric: Boolean, cipher: Cipher?) {
        startActivity(LoginActivity.createLoginIntent(this, app.hasSession(), false, null))
    }
}
