package o

import core.PreLoginOptions

/** The app's language configuration: the languages offered, the one in use, and changing it. */
interface ConfigEntry {
    fun getOptions(): List<LanguageOption>
    fun currentLanguage(): String
    fun setLanguage(code: String)
}

/** The language configuration of the public screen's options ([core.PreLoginConfiguration]). */
class LanguageConfigEntry(private val options: PreLoginOptions) : ConfigEntry {
    override fun getOptions(): List<LanguageOption> = options.languageOptions()
    override fun currentLanguage(): String = options.currentLanguage()
    override fun setLanguage(code: String) = options.setCurrentLanguage(code)
}
