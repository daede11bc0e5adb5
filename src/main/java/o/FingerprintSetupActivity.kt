/*
 * Runs fingerprint setup in one of two modes, chosen by the isSigning intent extra: signing or
 * authentication. setUpContent shows FingerprintSetupFragment with the current preference for that
 * mode, and onFingerprintToggled writes the new value, syncs both flags through AuthHelper and
 * finishes. showConfirmation opens ConfirmationFragment, and its entered credential feeds
 * onCredentialEntered. That method runs ReflectiveCipherProvider as a background task and, once
 * the task succeeds, opens a biometric prompt with a new cipher, where CipherCallback handles
 * success and AuthErrorListener handles errors. onDestroy resets BiometryManager once neither flag
 * is left on.
 */
package o

import android.content.Context
import android.content.Intent
import android.os.Bundle

class FingerprintSetupActivity : BaseActivity<ActivityFingerprintSetupBinding>(),
    FingerprintSetupFragment.Listener,
    MessageFragment.Listener,
    ConfirmationFragment.Listener,
    AppHost {
    override val layoutId: Int
        get() = 2131558435
    override val securityProvider: LayoutState
        get() = Injector.component().layoutState()
    /**
     * Read once on first use; a missing extra gives false, which selects the authentication
     * preference everywhere in this class.
     */
    private val isSigning by lazy { intent.getBooleanExtra("isSigning", false) }

    override fun setUpContent(savedInstanceState: Bundle?) {
        // Only adds the fragment on a fresh start; after recreation the container already holds
        // the restored fragment, and adding it again would stack a duplicate.
        if (this.supportFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            // The tag and back-stack entry both use the name "FingerprintSetupFragment", so
            // onCredentialEntered can pop back to it by name and onPromptCancelled can find it by
            // tag.
            showFragment(
                binding.fragmentContainer.id, FingerprintSetupFragment.newInstance(MainApplication.preferences(this).let { if (isSigning) it.isSigningFingerprintEnabled() else it.isAuthFingerprintEnabled() }),
                addToBackStack = true,
                tag = "FingerprintSetupFragment"
            )
        }
    }

    override fun onFingerprintToggled(active: Boolean) {
        MainApplication.preferences(this).let {
            if (isSigning) it.setSigningFingerprintEnabled(active) else it.setAuthFingerprintEnabled(active)
            // Both flags are read after the write above, so the sync carries the changed mode's
            // new value together with the other mode's unchanged one.
            AuthHelper.syncSettings(this, true, it.isAuthFingerprintEnabled(), it.isSigningFingerprintEnabled())
            finish()
        }
    }

    override fun showConfirmation() {
        // Passes 2 in signing mode and 1 otherwise, so the confirmation screen knows which mode it
        // serves.
        showFragment(
            binding.fragmentContainer.id, ConfirmationFragment.newInstance(this, if (isSigning) 2 else 1, false),
            addToBackStack = true, tag = null
        )
    }

    override fun onCredentialEntered(message: String) {
        // After the background task succeeds, the user confirms with biometrics using a fresh cipher
        val task = BackgroundTask.create(ReflectiveCipherProvider(message, this)) {
            val helper = biometricPromptHelper
            val executor = ExecutorProvider.mainExecutor(this)
            val cipherFactory = (applicationContext as MainApplication).appComponent().cipherFactory()
            val cipher = cipherFactory.createCipher(
                this,
                biometricPromptHelper.keyName((applicationContext as MainApplication).userIdentifier()),
                true,
                CipherSettings.defaultParams()
            )
            helper.authenticate(
                this, executor, cipher, true,
                AuthErrorListener(this), CipherCallback(this, message),
                title = getString(R.string.res_0x7f120129)
            )

            // Flag 0 pops every entry above the named one but keeps FingerprintSetupFragment
            // itself, so the confirmation screen is removed while the prompt is showing.
            this.supportFragmentManager.popBackStack("FingerprintSetupFragment", 0)
        }
        // Failures of the background task go to BiometryManager; AuthErrorListener is only wired
        // to the prompt above.
        task.onError = { BiometryManager.handleError(this, it) }
        task.start(this.supportFragmentManager)
    }

    override fun openInfoScreen() {
        startActivity(Intent(this, InfoActivity::class.java))
    }

    override fun onBackPressed() {
        ClickHandler.onBackPressed(this)
        // More than one entry means a screen sits above the first fragment; popping the last entry
        // would leave an empty container, so the activity finishes instead.
        if (this.supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun showInfoMessage() {
        showFragment(
            binding.fragmentContainer.id, MessageFragment.newInstance(getString(R.string.res_0x7f120560), getString(R.string.res_0x7f120323), cancelable = false),
            addToBackStack = true, null
        )
    }

    override fun onPromptCancelled(input: Int) {
        // The immediate pop runs synchronously, so the tag lookup below already sees the back
        // stack without the top screen.
        this.supportFragmentManager.popBackStackImmediate()
        val fragment =
            this.supportFragmentManager.findFragmentByTag("FingerprintSetupFragment")
        // Unchecks the switch so it does not stay on after the prompt was cancelled; the type
        // check also covers a missing fragment (null).
        if (fragment is FingerprintSetupFragment) {
            (fragment.binding as FingerprintSetupFragmentBinding).fingerprintSwitch.isChecked =
                false
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        val context: Context = this
        val defaults = MainApplication.preferences(context)

        // If either mode still uses fingerprint, the stored biometric state is kept; it is reset
        // only when both are off.
        if (defaults.isAuthFingerprintEnabled() || defaults.isSigningFingerprintEnabled()) {
            return
        }

        BiometryManager.reset(context)
    }

    companion object Helpers
}
