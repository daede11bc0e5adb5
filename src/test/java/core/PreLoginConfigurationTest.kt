package core

import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreLoginConfigurationTest {

    private var language = "en"
    private val configuration = PreLoginConfiguration(object : LanguageSettings {
        override fun currentLanguage() = language
        override fun setCurrentLanguage(languageCode: String) {
            language = languageCode
        }
    }, RuntimeEnvironment.getApplication().resources)

    @Test
    fun languageChoiceOffersTheLocalLanguageFirstAndSwitchesTheSetting() {
        val resources = RuntimeEnvironment.getApplication().resources
        val options = configuration.languageOptions()
        assertEquals(listOf("sl", "en"), options.map { it.code })
        assertEquals(listOf("Slovenščina", "English"), options.map { resources.getString(it.text) })

        configuration.setCurrentLanguage(options[0].code)
        assertEquals("sl", configuration.currentLanguage())
    }

    @Test
    fun optionsAreHandledByThePublicScreensOptionIds() {
        assertEquals(
            listOf(R.id.optionExploreApp, R.id.optionNewPayment, R.id.optionCurrencyExchange, R.id.optionLBS),
            configuration.exploreItems().map { it.id }
        )
        assertEquals(
            listOf(R.id.optionSupport, R.id.optionActivateToken, R.id.optionEnterToken),
            configuration.supportItems().map { it.id }
        )
        assertEquals(listOf(true, false), configuration.accountItems().map { it.featured })
    }
}
