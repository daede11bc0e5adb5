/*
 * View-model state for the language screen, with two screen-specific effects: ChangeLanguage and
 * Restart.
 */
package o

class LanguageState(
    val isLoggedIn: Boolean,
    val hasToken: Boolean,
    val isPrelogin: Boolean,
    val contents: LanguageEvents,
    val config: ConfigEntry,
) : BaseViewModel() {

    companion object {
        object ChangeLanguage : UiEffect()

        object Restart : UiEffect()
    }
}
