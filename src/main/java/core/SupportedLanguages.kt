package core

/** The languages the app is translated into, its local language first. */
object SupportedLanguages {
    fun languageCodes(): List<String> = listOf("sl", "en")
}
