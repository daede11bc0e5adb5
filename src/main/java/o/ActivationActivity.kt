package o

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import core.RpcParam
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Activation of the app: its start (ActivateOnboardingFragment), the activation code with the
 * consent (ActivationState), the server's activation of that code (activateWithOTP), the new PIN
 * (CreateNewSecurityPinFragment) and the end (ActivationEndFragment); then the theme is applied, the
 * app is activated and its start screen opens. An activated app comes here again to be
 * reactivated (the login's fallback).
 */
class ActivationActivity : BaseActivity(), ActivateOnboardingFragment.Callback, ActivationState.TextListener,
    CreateNewSecurityPinFragment.Listener, ActivationEndFragment.Callback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activation)
        if (savedInstanceState == null) {
            FragmentNavigation.replaceFragment(this, R.id.container, ActivateOnboardingFragment.newInstance(false), false, "ActivateOnboardingFragment")
        }
    }

    /** An app that was activated before is activated again. */
    fun isReactivation(): Boolean = intent.getBooleanExtra(EXTRA_REACTIVATION, false)

    override fun onCtaClick() = showCodeStep()

    override fun onPrimaryActionSelected() = showCodeStep()

    override fun onSecondaryCtaClick() {
        startActivity(Intent(this, SupportActivity::class.java))
    }

    private fun showCodeStep() {
        FragmentNavigation.replaceFragment(this, R.id.container, ActivationState(), true, null)
    }

    /** The activation code the user typed (and consented with): the server activates it. */
    override fun onText(text: String) {
        showLoading()
        val app = MainApplication.from(this)
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = runCatching { app.rpcClient().postRequest("activateWithOTP", listOf(RpcParam("activationCode", text))) }
            main.post {
                showMainContent()
                result.onSuccess {
                    FragmentNavigation.replaceFragment(this, R.id.container, CreateNewSecurityPinFragment.newInstance(true, true), true, null)
                }.onFailure { e ->
                    handleError(e as? Exception ?: Exception(e), false)
                }
            }
        }.start()
    }

    override fun onNewPinCreated(pin: String) {
        FragmentNavigation.replaceFragment(this, R.id.container, ActivationEndFragment(), false, null)
    }

    override fun onSessionEnd() = ApplyThemeLambda(this)()

    private fun showLoading() {
        findViewById<View>(R.id.loading).visibility = View.VISIBLE
        findViewById<View>(R.id.container).visibility = View.INVISIBLE
    }

    fun showMainContent() {
        findViewById<View>(R.id.loading).visibility = View.GONE
        findViewById<View>(R.id.container).visibility = View.VISIBLE
    }

    /** The app is activated: its start screen opens in place of the activation. */
    fun finishSetup() {
        val app = MainApplication.from(this)
        app.getPreferences().edit().putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).apply()
        startActivity(Intent(this, app.navigator().startActivityClass()))
        finish()
    }

    companion object {
        private const val EXTRA_REACTIVATION = "isReactivation"

        /** Opens the activation; [activated]: the app was activated before. */
        fun newIntent(context: Context, activated: Boolean): Intent =
            Intent(context, ActivationActivity::class.java).putExtra(EXTRA_REACTIVATION, activated)
    }
}
