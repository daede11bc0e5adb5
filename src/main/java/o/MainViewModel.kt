package o

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import common.AppSettings

/**
 * State of the public (pre-login) screen: its background banner, the effects its options raise,
 * the activation flags, and the trackers of its options.
 */
open class MainViewModel(application: Application) : AndroidViewModel(application) {

    private val banner = MutableLiveData<Bitmap?>()

    /** The screen's banner; null keeps the default background. */
    val bannerLiveData: LiveData<Bitmap?> = banner

    val effectLiveData = EffectLiveData()

    val flags = Flags(application)

    val navigator = Navigator(application)

    /**
     * Called once the screen handled (or not) the intent it was started with. A screen that was not
     * started to handle a notification, widget or link asks for the notification permission.
     */
    fun initialize(handledIntent: Boolean) {
        banner.value = null
        if (!handledIntent) {
            effectLiveData.read(Event.RequestNotificationPermission)
        }
    }

    fun trackLogin(canUseToken: Boolean, banking: Boolean) {
        AnalyticsTracker.trackAction(
            getApplication(),
            "prelogin:home:cta+" + (if (banking) "banking" else "token") + (if (canUseToken) "+login" else "+activate"),
            "home"
        )
    }

    /** Sends each effect to the screen. */
    class EffectLiveData : MutableLiveData<Effect>() {
        fun read(effect: Effect) {
            value = effect
        }
    }

    class Flags(private val context: Context) {
        /** The PIN is set once the application token is activated. */
        fun isPinSet(): Boolean = AppSettings(context).preferences.isActivated()
    }

    /** Reports the options chosen on the public screen. */
    class Navigator(private val context: Context) {
        fun onExploreApp() = track("explore+app")
        fun onSupport() = track("support")
        fun onLocations() = track("find+atm")
        fun onNewPayment() = track("new+payment")
        fun onCurrencyExchange() = track("exchange+rates")

        private fun track(option: String) = AnalyticsTracker.trackAction(context, "prelogin:home:cta+$option", "home")
    }

    sealed class Event : Effect() {
        object RequestNotificationPermission : Event()
    }
}
