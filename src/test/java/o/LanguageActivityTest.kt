/*
 * Opens the language screen as the secure area does: a languageChange intent on SecureActivity
 * starts the LanguageActivity. The tests then read the option buttons of LanguageSettingsFragment.
 * One test picks the local language and confirms. It expects the choice saved under
 * Custom.Language, returned by language(), and followed by a restart at the splash screen. The
 * other test stores a language the screen does not offer and expects the first option checked.
 */
package o

import android.os.Looper
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ae.prelogin.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    /**
     * Captured when the test instance is created, before any language switch.
     */
    private val locale = Locale.getDefault()

    /** The switch sets the JVM's default locale; the tests that run next start from the one before. */
    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun choosingALanguageSwitchesTheAppToItKeepsItAndRestartsTheApp() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // the secure area's languageChange action (an intent Android hands it) opens the language screen
        val secure = Robolectric.buildActivity(SecureActivity::class.java, android.content.Intent("languageChange")).setup().get()
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(secure).nextStartedActivity)
            .setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as LanguageSettingsFragment
        val binding = fragment.requireBinding()
        // The container's children in display order: the local language first, English second.
        val options = (0 until binding.optionsContainer.childCount).map { binding.optionsContainer.getChildAt(it) as LanguageOptionButton }
        assertEquals(listOf(app.getString(R.string.language_local), app.getString(R.string.language_english)), options.map { it.text.toString() })
        // With no stored choice, English starts checked.
        assertTrue(options[1].isChecked)

        options[0].performClick()
        binding.confirmButton.performClick()
        // Idling the main looper runs what the confirm click queued before the results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true, false), options.map { it.isChecked })
        assertEquals("sl", app.getPreferences().getString("Custom.Language", null))
        assertEquals("sl", app.language())
        // The restart starts the splash screen and finishes this activity.
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLanguageTheScreenDoesNotOfferPreselectsTheFirstOption() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // commit writes synchronously, so the screen built next already sees de.
        app.getPreferences().edit().putString("Custom.Language", "de").commit()
        val secure = Robolectric.buildActivity(SecureActivity::class.java, android.content.Intent("languageChange")).setup().get()
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(secure).nextStartedActivity).setup().get()
        val binding = (activity.supportFragmentManager.fragments.single() as LanguageSettingsFragment).requireBinding()
        val options = (0 until binding.optionsContainer.childCount).map { binding.optionsContainer.getChildAt(it) as LanguageOptionButton }
        // de is not among the options, so the first option is checked and English is not.
        assertEquals(listOf(true, false), options.map { it.isChecked })
    }
}
