package core

import android.app.Activity

/**
 * Implemented by the application: holds the app's component, which names the screens other parts
 * hand over to.
 */
interface AppComponentHolder {
    fun appComponent(): AppComponent

    interface AppComponent {
        /** The screen that handles deep links and actions forwarded into the app. */
        fun mainActivityClass(): Class<out Activity>

        /** The screen the app starts from (its launcher); a restart of the app opens it. */
        fun launchActivityClass(): Class<out Activity>

        /** A new language settings screen. */
        fun languageSettingsFragment(): o.LanguageSettingsFragment
    }
}
