package core

/**
 * What the public (pre-login) screen offers: its language choice, its explore and support options
 * and its product banners.
 */
interface PreLoginOptions {
    fun languageOptions(): List<LanguageOption>
    fun currentLanguage(): String
    fun setCurrentLanguage(languageCode: String)
    fun exploreItems(): List<PreLoginOption>
    fun accountItems(): List<ProductBanner>
    fun supportItems(): List<PreLoginOption>
}

/** A language the user can choose: its name (string resource) and its language code. */
data class LanguageOption(val text: Int, val code: String)

/**
 * An option of the public screen: icon, text, the option id its click is handled by, and the
 * number of the group of options it belongs to.
 */
data class PreLoginOption(val icon: Int, val text: Int, val id: Int, val group: Int)

/**
 * A product banner of the public screen: its texts (label, title, description, button, terms),
 * the option id its button is handled by, and whether it is the featured one.
 */
data class ProductBanner(
    val label: Int,
    val title: Int,
    val description: Int,
    val button: Int,
    val terms: Int,
    val id: Int,
    val featured: Boolean
)
