/*
 * Shows the splash screen for one second, then opens either the start screen for an activated
 * install or the public screen, and clears the task so the splash is not kept behind it.
 */
package hr.telleza.android.muci.ae.prelogin

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import kotlin.LazyThreadSafetyMode
import common.AppRegistry
import common.AppSettings
import o.BaseActivity
import common.DependencyResolver
import common.PublicScreenLauncher

class SplashScreenActivity : BaseActivity() {

    /**
     * Resolved only once, on first access, which happens in startNextScreen after the delay.
     */
    private val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyResolver.resolve(this, null, AppSettings::class, null) as AppSettings }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handler() binds to the looper of the calling thread, here the one running onCreate.
        Handler().postDelayed({ startNextScreen(this) }, 1000)
    }

    companion object {
        fun startNextScreen(activity: SplashScreenActivity) {
            val intent: Intent
            // Activation alone picks the destination; no other state is checked.
            if (activity.settingsLazy.value.preferences.isActivated()) {
                intent = Intent(activity, AppRegistry.getInstance(activity).navigation().startActivityClass())
            } else {
                intent = PublicScreenLauncher.createIntent(activity, false)
                intent.putExtra("IS_PUBLIC_SCREEN", true)
            }

            activity.startActivity(intent)
            // Finishes this activity together with the ones below it that share its affinity, so
            // Back does not return here.
            activity.finishAffinity()
        }
    }
}
