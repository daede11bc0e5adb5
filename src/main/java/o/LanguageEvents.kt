package o

import android.content.Context
import app.CrmbTracker
import app.KeyValue

/** Reports a change of language to analytics, with the part of the app it was made in. */
class LanguageEvents(private val context: Context) {
    fun onOnlineLanguageChanged() = track("online")
    fun onTokenLanguageChanged() = track("token")
    fun onPreloginLanguageChanged() = track("prelogin")

    private fun track(section: String) =
        CrmbTracker.trackEvent(context, "languageChange", listOf(KeyValue("section", section)))
}
