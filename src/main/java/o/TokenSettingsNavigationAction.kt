/*
 * Ignores both arguments and calls the activity's fragment manager read with the
 * TokenSettingsFragment entry from MediaItem(-1, 0) and false.
 */
package o

internal class TokenSettingsNavigationAction(private val activity: SettingsActivity) : Function2<Int, CharSequence, Unit> {
    override operator fun invoke(i: Int, charSequence: CharSequence) {
        val supportFragmentManager = activity.supportFragmentManager
        supportFragmentManager.read(supportFragmentManager.MediaItem("TokenSettingsFragment", -1, 0), false)
    }
}
