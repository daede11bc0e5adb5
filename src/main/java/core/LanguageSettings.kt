package core

/** The app's language setting: the code of the language in use, and changing it. */
interface LanguageSettings {
    fun currentLanguage(): String
    fun setCurrentLanguage(languageCode: String)
}
