/*
 * Hosts the language settings screen. It reads three flags from its launch intent, builds a
 * LanguageSettingsFragment from them and shows it in the fragment container. As the fragment's
 * Listener, it opens the more-settings target or relaunches the app on request, and it drops
 * events tagged languageChange.
 */
package o

import android.content.Context
import android.content.Intent
import android.os.Bundle

class LanguageActivity : TimeoutActivity<ActivityLanguageBinding>(), LanguageSettingsFragment.Listener {

    override fun onSetup(savedInstanceState: Bundle?) {
        // A missing extra counts as false for change-language and prelogin, but as true for
        // banking.
        val languageFragment = LanguageSettingsFragment.newInstance(
            context = this,
            isChangeLanguage = intent.getBooleanExtra(EXTRA_CHANGE_LANGUAGE, false),
            isFromPrelogin = intent.getBooleanExtra(EXTRA_PRELOGIN, false),
            isBanking = intent.getBooleanExtra(EXTRA_BANKING, true),
        )
        Helpers.FragmentHelper.showFragment(
            this,
            viewBinding().fragmentContainer.id,
            languageFragment,
            false,
            null,
        )
    }

    override fun contentLayoutId(): Int {
        return 2131558438
    }

    override fun onOpenSettings() {
        navigateTo(
            listOf(
                NavigationTarget("login/initialScreenTag", "settings/more"),
            ),
        )
    }

    /**
     * The launch activity is started first, and finishAffinity then closes this activity and those
     * below it in the task, so the relaunched screen has no older screens behind it.
     */
    override fun onRestartApp() {
        startActivity(
            Intent(this, MainApplication.from(this).appComponent().launchActivityClass()),
        )
        finishAffinity()
    }

    /**
     * Only events with other tags reach the base handling.
     */
    override fun handleEvent(event: ScreenEvent) {
        if (event.tag != "languageChange") {
            super.handleEvent(event)
        }
    }

    companion object {

        private const val EXTRA_CHANGE_LANGUAGE = "isChangeLanguage"

        private const val EXTRA_PRELOGIN = "isFromPrelogin"

        private const val EXTRA_BANKING = "isBanking"

        /**
         * Shortcut for the prelogin banking case: both of those flags are fixed to true.
         */
        fun createIntent(
            context: Context,
            isChangeLanguage: Boolean,
        ): Intent = createIntent(
            context = context,
            isChangeLanguage = isChangeLanguage,
            isFromPrelogin = true,
            isBanking = true,
        )

        fun createIntent(
            context: Context,
            isChangeLanguage: Boolean,
            isFromPrelogin: Boolean,
            isBanking: Boolean,
        ): Intent {
            // The extra keys must match the ones onSetup reads.
            return Intent(context, LanguageActivity::class.java)
                .putExtra(EXTRA_CHANGE_LANGUAGE, isChangeLanguage)
                .putExtra(EXTRA_PRELOGIN, isFromPrelogin)
                .putExtra(EXTRA_BANKING, isBanking)
        }
    }

}
