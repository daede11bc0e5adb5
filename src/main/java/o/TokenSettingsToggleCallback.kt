/*
 * Updates the application's token state with updateTokenState(true, false) and calls the fragment
 * manager with the TokenSettingsFragment entry. If a TokenSettingsFragment is then found by tag,
 * it enables either the token or the rating, depending on whether that fragment is checked.
 */
package o

import android.content.Context

internal class TokenSettingsToggleCallback(private val activity: SettingsActivity) : Function0<Unit> {
    override operator fun invoke() {
        val context: Context = activity
        (context.applicationContext as MainApplication).updateTokenState(true, false)
        val supportFragmentManager = activity.supportFragmentManager
        supportFragmentManager.read(supportFragmentManager.MediaItem("TokenSettingsFragment", -1, 0), false)
        val generator = activity.supportFragmentManager.findFragmentByTag("TokenSettingsFragment")
        val lines = generator as? TokenSettingsFragment
        if (lines != null) {
            val companion = MainApplication.Companion
            // The !! throws if the found fragment has no context.
            val context1 = lines.context!!
            val tokenStateManager = companion.getTokenStateManager(context1)
            if (lines.checked) {
                tokenStateManager.setTokenEnabled(true)
            } else {
                tokenStateManager.setRatingEnabled(true)
            }
        }
    }
}
