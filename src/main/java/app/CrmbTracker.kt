/*
 * Sends analytics page views and events through CrmbSender. The public trackX helpers build
 * KeyValue lists and call track or trackEvent with async true. Those two methods then call
 * themselves again on the IO dispatcher with async false. The synchronous pass asks buildParams
 * for a map of shared fields, adds the caller's entries and sends the result. Sender exceptions
 * are swallowed. Shared state is the biometricsSupported cache and the persisted visitor ID.
 */
package app

import o.MainApplication
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CrmbTracker {

    /**
     * Null until the first buildParams call with a non-null context fills it; after that every
     * call reuses the value.
     */
    var biometricsSupported: Boolean? = null

    /**
     * With async true the call reposts itself in GlobalScope on Dispatchers.IO and returns at
     * once, so the caller's thread does no preference or sender work.
     */
    fun track(context: Context?, tag: String, params: List<KeyValue>?, async: Boolean) {
        if (async) {
            GlobalScope.launch(Dispatchers.IO) { track(context, tag, params, false) }
            return
        }
        val map = buildParams(context, params)

        // loginStatus is added only when buildParams produced a map; with a null context the map
        // is null and sendPageView receives null.
        if (map != null && context != null) {
            map["crmb.loginStatus"] = if (MainApplication.from(context).isLogged()) "LOGGED IN" else "NOT LOGGED IN"
            val appContext = context.applicationContext as MainApplication
            if (appContext.isLogEnabled()) {
                val logString = map.entries.joinToString(", ") { (k, v) -> "$k=$v" }
            }
        }

        // Any exception from the sender is caught and dropped, so a tracking failure never reaches
        // the caller.
        try {
            CrmbSender.sendPageView(tag, map)
        }
        catch (ignored: Exception) {}
    }

    fun trackEvent(context: Context?, tag: String, params: List<KeyValue>?, async: Boolean = true) {
        if (async) {
            GlobalScope.launch(Dispatchers.IO) { trackEvent(context, tag, params, false) }
            return
        }
        val map = buildParams(context, params)
        val appContext = context?.let { it.applicationContext as MainApplication }
        if (appContext?.isLogEnabled() == true && map != null) {
            val logString = map.entries.joinToString(", ") { (k, v) -> "$k=$v" }
        }

        try {
            CrmbSender.sendEvent(tag, buildParams(context, params))
        }
        catch (ignored: Exception) {}
    }

    /**
     * Returns null for a null context, otherwise the common fields followed by the caller's
     * params.
     */
    private fun buildParams(context: Context?, params: List<KeyValue>?): MutableMap<String, Any>? {
        if (context == null) return null
        val app = MainApplication.from(context)
        val preferences = app.getPreferences()

        val language = app.language()
        val appName = app.appName()
        var visitorID = preferences.getString("crmb.visitorID", null)
        // The ID is generated once, stored with apply and read back on later calls, so one install
        // keeps one visitor ID.
        if (visitorID == null) {
            visitorID = IdGenerator.generate()
            preferences.edit().putString("crmb.visitorID", visitorID).apply()
        }
        val appID = "android:v" + app.appInfo().appVersion()
        val customerID = app.customerId()

        val map = mutableMapOf<String, Any>(
                "crmb.language" to language,
                "crmb.appName" to appName,
                "crmb.visitorID" to (visitorID ?: "null"),
                "crmb.appID" to appID)

        customerID?.let { map["crmb.customerID"] = it }

        val supported = when { // Cached after the first check
            biometricsSupported != null -> biometricsSupported!!
            else -> { biometricsSupported = app.biometrics().isSupported(); biometricsSupported!! }
        }

        // Each flag is "n" when biometrics are unsupported, otherwise "1" or "0" from the stored
        // string parsed with toBoolean. A missing key defaults to "" and gives "0". Example:
        // supported, login "true", payment missing gives "1:0".
        val login = if (!supported) "n" else if (preferences.getString("fingerprint/login", "")!!.toBoolean()) "1" else "0"
        val payment = if (!supported) "n" else if (preferences.getString("fingerprint/payment", "")!!.toBoolean()) "1" else "0"
        map["crmb.fingerprint.enable"] = "$login:$payment"
        map["crmb.tokenfingerprint.enable"] =
            if (!supported) "ineligible"
            else if (preferences.getString("fingerprint/token", "")!!.toBoolean()) "enabled"
            else "disabled"

        if (params != null) {
            // Caller entries run last and overwrite common keys of the same name. Null-valued
            // entries are dropped, and a non-null value with a null name throws on the name check.
            map.putAll(params.filter { it.value != null}.associate { it.name!! to it.value!! })
        }

        return map
    }

    /**
     * The page name serves both as the tag and as the crmb.pageName value.
     */
    fun trackPage(context: Context?, page: String, level: String?) {
        val params = mutableListOf<KeyValue>()
        params.add(KeyValue("crmb.pageName", page))
        if (level != null) params.add(KeyValue("crmb.pageType", level))
        track(context, page, params, true)
    }

    fun trackButtonClick(context: Context?, label: String) {
        trackButton(context, label, null)
    }

    fun trackButton(context: Context?, label: String, level: String?) {
        val params = mutableListOf<KeyValue>()
        params.add(KeyValue("crmb.uiElement.buttonName", label))
        params.add(KeyValue("crmb.uiElement.action", "1"))
        if (level != null) params.add(KeyValue("crmb.pageType", level))
        trackEvent(context, "button-interaction", params, true)
    }

    fun trackMobileToken(context: Context?, method: String) {
        trackEvent(context, "generate-mobile-token", listOf(KeyValue("crmb.mobileToken.method", method)), true)
    }

    fun trackError(context: Context?, error: String) {
        trackEvent(context, "crmb.error", listOf(KeyValue("crmb.error", error), KeyValue("crmb.error.event", "1")), true)
    }

    fun trackFingerprint(context: Context?, supported: Boolean, enabled: Boolean, payment: Boolean) {
        // Example: supported false yields "ineligible" for all three strings whatever enabled and
        // payment hold.
        val enabledStr = if (!supported) "ineligible" else if (enabled) "enabled" else "disabled"
        val paymentStr = if (!supported) "ineligible" else if (payment) "enabled" else "disabled"
        val supportedStr = if (supported) "eligible" else "ineligible"
        trackEvent(context, "crmb.tokenfingerprint.enable", listOf(
            KeyValue("crmb.fingerprint.eligible", supportedStr),
            KeyValue("crmb.tokenfingerprint.enable", enabledStr),
            KeyValue("crmb.tokenfingerprint.payment", paymentStr),
            KeyValue("crmb.tokenfingerprint.action", "1")),
                true)
    }

    fun trackErrorMessage(context: Context?, errorMessage: String) {
        trackError(context, "Biometrics error: $errorMessage")
    }
}
