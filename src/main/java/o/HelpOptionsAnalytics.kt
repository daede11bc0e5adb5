package o

import android.content.Context
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import hr.telleza.android.jimba.mUCI.si.R

/**
 * The help options screen's tracking, under the names that screen calls: its page and the buttons
 * pressed on it, sent through the app's tracker (o.AnalyticsTracker) under the help section.
 */
class HelpOptionsAnalytics(private val context: Context) {

    private fun track(name: String) = AnalyticsTracker.trackAction(context, name, "help")

    /** The screen's title. */
    fun title(): String = context.getString(R.string.prelogin_option_support)

    /** The page the screen is: activation's help for the app or the token, else the contacts page. */
    fun description(isActivation: Boolean, isApp: Boolean) = when {
        isActivation -> if (isApp) "prelogin:activation:app:how+to+get+code" else "prelogin:activation:token:help+code"
        else -> "prelogin:contacts"
    }

    fun trackCall(isActivation: Boolean, isApp: Boolean) =
        track(if (isActivation) description(true, isApp) + ":cta+call+us" else "prelogin:contacts:cta+call+us")

    fun trackCallFromAbroad(isActivation: Boolean, isApp: Boolean) =
        track(
            when {
                !isActivation -> "prelogin:contacts:cta+from+abroad"
                isApp -> "prelogin:activation:app:how+to+get+code:cta+from+abroad"
                else -> "prelogin:activation:token:help+code:cta+call+from+abroad"
            }
        )

    fun trackWebsite(isActivation: Boolean) =
        track(if (isActivation) "prelogin:activation:app:how+to+get+code:cta+call+back" else "prelogin:contacts:cta+website")

    fun trackEmail() = track("prelogin:contacts:cta+email")
    fun trackYoutube() = track("prelogin:contacts:cta+youtube")
    fun trackCardBlockingCall() = track("prelogin:contacts:cta+emergency+line")
    fun trackLinkedIn() = track("prelogin:contacts:cta+linkedin")
    fun trackTwitter() = track("prelogin:contacts:cta+twitter")
    fun trackViberCommunity() = track("prelogin:contacts:cta+viber")
    fun trackWikipedia() = track("prelogin:contacts:cta+wikipedia")
    fun trackWebChat() = track("prelogin:contacts:cta-web+chat")
}

/** The help options screen's tracking, made once its fragment is attached. */
internal val HelpOptionsFragment.analytics: Lazy<HelpOptionsAnalytics>
    get() = lazyOf(HelpOptionsAnalytics(requireContext()))

/** Whether the phone is on a network abroad (roaming). */
internal fun Fragment.isFromAbroad(): Boolean =
    (requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).isNetworkRoaming

/** The app's factories, reached from a context. */
class AppInjector private constructor() {
    fun fragmentFactory() = FragmentFactory()

    companion object {
        fun from(context: Context) = AppInjector()
    }

    /** Creates the app's fragments. */
    class FragmentFactory {
        fun createHelpOptionsFragment() = HelpOptionsFragment()
    }
}
