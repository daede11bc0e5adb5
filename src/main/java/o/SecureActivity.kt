/*
 * Blocks screenshots, registers itself weakly as the application's activity listener and tracks
 * whether a token was unlocked. The flag starts from saved state or the application's current
 * token. onUnlockResult updates it, onSaveInstanceState keeps it, and onResume uses it to reopen
 * the token screen once the application has no token. handleAction maps action strings to screens
 * or token dialogs and hands the rest to the base class. onDestroy clears the listener again.
 */
package o

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import java.lang.ref.WeakReference

class SecureActivity : BaseActivity(), MainApplication.ActivityListener, OptionDialog.Listener {

    private var tokenUnlocked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE: keeps the content out of screenshots and the recent apps preview
        window.addFlags(8192)
        val application = applicationContext as MainApplication
        // A WeakReference lets the application reach this activity without keeping it alive after
        // it is destroyed.
        application.setActivityListener(WeakReference(this))
        // A saved true is used as is, while a saved false becomes null through takeIf and falls
        // back to the current token; for example, a saved false with no token gives null, so
        // tokenUnlocked is false.
        val mToken = savedInstanceState?.getBoolean("tokenUnlocked")?.takeIf { it } ?: application.currentToken()
        tokenUnlocked = mToken != null
    }

    /**
     * Answers with the asset manager of this activity's resources.
     */
    override fun getAssets(): AssetManager = resources.getAssets()

    override fun openScreen(context: Context, type: ScreenType, iso20022Item: Iso20022Item?) {
        startActivity(createIntentWithItem(context, type, iso20022Item))
    }

    override fun onFailure(exception: java.lang.Exception) {
        val strategy = errorHandler()
        // The error dialog appears only when a handler exists and declines the exception; with no
        // handler nothing is shown.
        if (strategy != null && !strategy.handles(exception)) {
            ErrorDialogs.showError(this, exception)
        }
    }

    override fun update() {
        // The base update runs only while the top fragment is an ErrorHandler.
        if (FragmentUtils.currentFragment(supportFragmentManager) is ErrorHandler) {
            super.update()
        }
    }

    override fun handleAction(request: ActionRequest) {
        when (request.action) {
            "prelogin_smartkey_security" -> showSmartKeyDialog(BundleEntry("KEY_MTOKEN", "prelogin:smartkey+security"))
            "changePinToken" -> startActivity(Intent(this, ChangePinActivity::class.java))
            "languageChange" -> startActivity(LanguageActivity.createIntent(this, true, false, true))
            "prelogin_smartkey_settings" -> showSmartKeyDialog(BundleEntry("KEY_MTOKEN", "prelogin:smartkey+settings"))
            "clear_notifications" -> NotificationHandler.handle(request, this)
            "fingerprintToken" -> startActivity(Intent(this, FingerprintActivity::class.java))
            "prelogin_smartkey_menu", "prelogin_mobile_token", "prelogin_activate_token" -> showSmartKeyDialog(BundleEntry("KEY_MTOKEN", "prelogin:smartkey+menu"))
            "create_pin" -> startActivity(CreatePinActivity.createIntent(this, true, itemList = request.itemList?.let { ArrayList(it) }))
            else -> super.handleAction(request)
        }
    }

    private fun showSmartKeyDialog(smartkey: BundleEntry) {
        val application = applicationContext as MainApplication
        // The entry becomes one string extra in the Bundle given to the token screen.
        application.openTokenScreen(this, Bundle().apply {
            putString(smartkey.key, smartkey.value)
        })
    }

    override fun onFirstOption(resultCode: Int) {
        // Do nothing.
    }

    override fun onResume() {
        super.onResume()
        val application = applicationContext as MainApplication
        // Example: unlocked earlier but the application has since dropped its token, so the token
        // screen opens again.
        if (tokenUnlocked && application.currentToken() == null) {
            application.openTokenScreen(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (applicationContext as MainApplication).setActivityListener(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("tokenUnlocked", tokenUnlocked)
    }

    override fun onUnlockResult(isSuccessful: Boolean) {
        tokenUnlocked = isSuccessful
    }

    override fun handleResult(resultCode: Int) {
        // Result code 1 reopens the token screen; any other code pops the top back stack entry
        // immediately.
        if (resultCode == 1) {
            (applicationContext as MainApplication).openTokenScreen(this)
        } else {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    companion object {
        fun createIntent(context: Context, type: ScreenType): Intent = createIntentWithItem(context, type, null)

        fun createIntentWithItem(context: Context, type: ScreenType, iso20022Item: Iso20022Item?): Intent {
            // The arguments are kept in the base class's delegated properties and turned into the launch intent
            val activity = SecureActivity()
            activity.screenType = type
            activity.iso20022Item = iso20022Item
            return ActivityIntents.create(activity, context)
        }
    }
}
