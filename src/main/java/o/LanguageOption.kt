package o

/** A language the user can choose: core's option (name as a string resource, language code). */
typealias LanguageOption = core.LanguageOption

/** The string resource of the language's name. */
val LanguageOption.titleRes: Int
    get() = text
