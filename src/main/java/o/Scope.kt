/*
 * Turns user actions and screen views into analytics events, each made of TrackingParam name/value
 * pairs. Button methods go through trackButton, which adds the button name, an action flag of "1"
 * and an optional page type, then hands the list to trackAction; trackAction launches
 * PlayStoreUpdater.sendEvent on the IO dispatcher. Page views go through trackPage into
 * trackState, which first moves itself onto IO. It then merges the params with shared context
 * (language, app name, a visitor ID kept in shared preferences, app version, customer ID,
 * fingerprint and login state) and passes the map to AnalyticsSender.send. track and trackAll
 * route TrackDataState results to one of these two paths by their type string.
 */
package o

import android.content.Context
import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import o.SlidingSheet.Builder.SheetState

internal class Scope(context: Context) : AnalyticsTracker {

	/**
	 * The cast throws at construction if the application context is not a MainApplication, and
	 * every send and context lookup below goes through this reference.
	 */
	private val app = context.applicationContext as MainApplication

	/**
	 * The accessor methods further down return these same constants, so callers that build their
	 * own events use the same page names and types as the calls here.
	 */
	private val googlePayPage = "online:wallet:google+pay+settings"
	private val infoType = "info"
	private val atmMapPage = "prelogin:find+atm+branches:initial+map"
	private val searchType = "search"
	private val helpType = "help"
	private val helpCategory = "help"

	override fun trackInstantPaymentCode() {
		trackPage("online:payments:instant+payment:show+code", "trans")
	}

	override fun trackWidgetInstantPay() {
		trackButton("prelogin:widget:cta+instant+pay", "trans")
	}

	override fun trackWidgetMcash() {
		trackButton("prelogin:widget:cta+mcash", infoType)
	}

	override fun trackWidgetFindAtm() {
		trackButton("prelogin:widget:cta+find+atm", searchType)
	}

	override fun trackWidgetAnalytics() {
		trackButton("prelogin:widget:cta+analytics", infoType)
	}

	override fun trackWidgetNewPayment() {
		trackButton("prelogin:widget:cta+new+payment", "trans")
	}

	override fun trackWidgetTemplate() {
		trackButton("prelogin:widget:cta+template", "trans")
	}

	override fun trackWidgetQr() {
		trackButton("prelogin:widget:cta+qr", "trans")
	}

	override fun trackWidgetCurrencyExchange() {
		trackButton("prelogin:widget:cta+currency+exchange", infoType)
	}

	override fun trackWidgetRefresh() {
		// Built by hand instead of through trackButton because it carries a fourth param,
		// crmb.widget.show, which trackButton cannot add.
		val params = mutableListOf<TrackingParam>(
			TrackingParam(name = "crmb.uiElement.buttonName", value = "prelogin:widget:cta+refresh"),
			TrackingParam(name = "crmb.uiElement.action", value = "1"),
			TrackingParam(name = "crmb.pageType", value = infoType),
			TrackingParam(name = "crmb.widget.show", value = "1")
		)
		trackAction("button-interaction", params, true)
	}

	override fun trackDetailSheetSwipe(state: SheetState) {

		// EXPANDED is recorded as a swipe down and COLLAPSED as a swipe up; any other state gives
		// null, and the let below then sends nothing.
		val viewName = when (state) {
			SheetState.EXPANDED -> "prelogin:find+atm+branches:detail:swp+down"
			SheetState.COLLAPSED -> "prelogin:find+atm+branches:detail:swp+up"
			else -> null
		}
		viewName?.let {
			trackButton(it, searchType)
		}
	}

	override fun trackMapSheetSwipe(state: SheetState) {
		val viewName = when (state) {
			SheetState.EXPANDED -> "prelogin:find+atm+branches:initial+map:swp+down"
			SheetState.COLLAPSED -> "prelogin:find+atm+branches:initial+map:swp+up"
			else -> null
		}
		viewName?.let {
			trackButton(it, searchType)
		}
	}

	/**
	 * ANCHORED counts here too, so a sheet at ANCHORED or COLLAPSED logs the up event, while
	 * EXPANDED or any other state logs nothing.
	 */
	override fun trackMapSheetSwipeUp(state: SheetState) {
		val viewName = when (state) {
			SheetState.ANCHORED,
			SheetState.COLLAPSED -> "prelogin:find+atm+branches:initial+map:swp+up"
			else -> null
		}
		viewName?.let {
			trackButton(it, searchType)
		}
	}

	/**
	 * EXPANDED or ANCHORED logs the down event; COLLAPSED and any other state give null and send
	 * nothing.
	 */
	override fun trackMapSheetSwipeDown(state: SheetState) {
		val viewName = when (state) {
			SheetState.EXPANDED,
			SheetState.ANCHORED -> "prelogin:find+atm+branches:initial+map:swp+down"
			else -> null
		}
		viewName?.let {
			trackButton(it, searchType)
		}
	}

	override fun trackBranchDetailPage() {
		trackPage("prelogin:find+atm+branches:detail", searchType)
	}

	override fun trackTakeMeThere() {
		trackButton("prelogin:find+atm+branches:detail:cta+take+me+there", searchType)
	}

	override fun trackPhoneContact() {
		trackButton("prelogin:find+atm+branches:detail:cta+phone+contact", searchType)
	}

	override fun trackEmailContact() {
		trackButton("prelogin:find+atm+branches:detail:cta+email+contact", searchType)
	}

	override fun trackWebsiteContact() {
		trackButton("prelogin:find+atm+branches:detail:cta+website+contact", searchType)
	}

	override fun trackShowOnlyOpen() {
		trackButton("prelogin:find+atm+branches:initial+map:sdr+show+only+open", searchType)
	}

	/**
	 * Uses the detail-sheet name with the same state mapping as trackMapSheetSwipeDown.
	 */
	override fun trackDetailSheetSwipeDown(state: SheetState) {
		val viewName = when (state) {
			SheetState.EXPANDED,
			SheetState.ANCHORED -> "prelogin:find+atm+branches:detail:swp+down"
			else -> null
		}
		viewName?.let {
			trackButton(it, searchType)
		}
	}

	/**
	 * Uses the detail-sheet name with the same state mapping as trackMapSheetSwipeUp.
	 */
	override fun trackDetailSheetSwipeUp(state: SheetState) {
		val viewName = when (state) {
			SheetState.ANCHORED,
			SheetState.COLLAPSED -> "prelogin:find+atm+branches:detail:swp+up"
			else -> null
		}
		viewName?.let {
			trackButton(it, searchType)
		}
	}

	/**
	 * Sent on the calling thread through the three-argument sendEvent, not through trackAction's
	 * IO coroutine.
	 */
	override fun trackOpenBranchDetails(name: BranchInfo, filters: List<String>?) {

		val params = mutableListOf<TrackingParam>(
			TrackingParam(
				name = "crmb.uiElement.buttonName",
				value = "prelogin:find+atm+branches:initial+map:cta+open+details"
			),
			TrackingParam(name = "crmb.uiElement.action", value = "1"),
			TrackingParam(name = "crmb.pageType", value = searchType)
		)

		// The details param is added only when both name and city are present; for example, name
		// "Center" and city "Town" give "Center+Town".
		if (name.branchCity != null && name.branchName != null) {
			val details = "${name.branchName ?: "null"}+${name.branchCity ?: "null"}"
			params.add(TrackingParam(name = "crmb.branchLocator.branchdetails", value = details))
		}
		// A null list adds nothing, and an empty list adds the param with an empty value; ["atm",
		// "open"] gives "atm,open".
		filters?.let {
			val filtersValue = it.joinToString(",")
			params.add(TrackingParam(name = "crmb.branchLocator.filters", value = filtersValue))
		}
		PlayStoreUpdater.sendEvent(app, "button-interaction", params)
	}

	override fun trackPrimaryCardOn() {
		trackButton("online:wallet:google+pay+settings:sdr+primary+card+on", infoType)
	}

	override fun trackPrimaryCardOff() {
		trackButton("online:wallet:google+pay+settings:sdr+primary+card+off", infoType)
	}

	override fun trackConnectOff() {
		trackButton("online:wallet:google+pay+settings:sdr+connect+off", infoType)
	}

	override fun trackConnectOn() {
		trackButton("online:wallet:google+pay+settings:sdr+connect+ON", infoType)
	}

	override fun trackHomeActivateToken() {
		trackButton("prelogin:home:cta+activate+token", "activation")
	}

	override fun trackHomeActivateApp() {
		trackButton("prelogin:home:cta+activate+app", "activation")
	}

	override fun trackHomeGenerateToken() {
		// Passing a null page type makes trackButton leave out crmb.pageType.
		trackButton("prelogin:home:cta+generate+token", null)
	}

	override fun trackHomeFindAtm() {
		trackButton("prelogin:home:cta+find+atm+branches", searchType)
	}

	override fun trackHomeGetSupport() {
		trackButton("prelogin:home:cta+get+support", helpType)
	}

	override fun trackHomeCurrencyExchange() {
		trackButton("prelogin:home:cta+currency+exchange", infoType)
	}

	override fun trackHomeOpenAccount() {
		trackButton("prelogin:home:cta+open+account", "sale")
	}

	override fun trackHomeExploreApp() {
		trackButton("prelogin:home:cta+explore+app", infoType)
	}

	override fun trackHomeNewPayment() {
		trackButton("prelogin:home:cta+new+payment", "trans")
	}

	override fun trackWikipedia() {
		trackButton("prelogin:contacts:cta+wikipedia", helpType)
	}

	override fun trackWebChat() {
		trackButton("prelogin:contacts:cta-web+chat", helpType)
	}

	override fun trackViber() {
		trackButton("prelogin:contacts:cta+viber", helpType)
	}

	override fun trackTwitter() {
		trackButton("prelogin:contacts:cta+twitter", helpType)
	}

	override fun trackLinkedin() {
		trackButton("prelogin:contacts:cta+linkedin", helpType)
	}

	override fun trackEmergencyLine() {
		trackButton("prelogin:contacts:cta+emergency+line", helpType)
	}

	override fun trackYoutube() {
		trackButton("prelogin:contacts:cta+youtube", helpType)
	}

	/**
	 * isActivation picks the call-back button on the activation help page over the website button
	 * on the contacts page.
	 */
	override fun trackWebsite(isActivation: Boolean) {
		val action = when {
			isActivation -> {
				"prelogin:activation:app:how+to+get+code:cta+call+back"
			}
			else -> "prelogin:contacts:cta+website"
		}
		trackButton(action, helpType)
	}

	override fun trackContactEmail() {
		trackButton("prelogin:contacts:cta+email", helpType)
	}

	/**
	 * isApp matters only when isActivation is true: (true, true) gives the app help name, (true,
	 * false) the token help name, and (false, either) the contacts name.
	 */
	override fun trackCallUs(isActivation: Boolean, isApp: Boolean) {
		val action = when {
			isActivation -> {
				when {
					isApp -> "prelogin:activation:app:how+to+get+code:cta+call+us"
					else -> "prelogin:activation:token:help+code:cta+call+us"
				}
			}
			else -> "prelogin:contacts:cta+call+us"
		}
		trackButton(action, helpType)
	}

	override fun trackFindBranch(isActivation: Boolean, isApp: Boolean) {
		val action = when {
			isActivation -> {
				when {
					isApp -> "prelogin:activation:app:how+to+get+code:cta+find+branch"
					else -> "prelogin:activation:token:help+code:cta+find+branch"
				}
			}
			else -> "prelogin:contacts:cta+find+atm+branches"
		}
		trackButton(action, helpType)
	}

	/**
	 * These accessors expose the constants declared at the top, so outside code reports pages
	 * under the same names and types.
	 */
	override fun atmMapPageName(): String = atmMapPage

	override fun infoPageType(): String = infoType

	override fun searchPageType(): String = searchType

	override fun helpPageType(): String = helpType

	override fun helpPageCategory(): String = helpCategory

	override fun googlePayPageName(): String = googlePayPage

	/**
	 * Web views produce no event here.
	 */
	override fun trackWebView(view: WebView) {}

	override fun trackCallFromAbroad(isActivation: Boolean, isApp: Boolean) {
		val action = when {
			isActivation -> {
				when {
					isApp -> "prelogin:activation:app:how+to+get+code:cta+from+abroad"
					else -> "prelogin:activation:token:help+code:cta+call+from+abroad"
				}
			}
			else -> "prelogin:contacts:cta+from+abroad  "
		}
		trackButton(action, helpType)
	}

	/**
	 * Skips trackButton and uses its own event name instead of "button-interaction", with a single
	 * flag param.
	 */
	override fun trackBranchSearch() {
		trackAction(
			"branch-locator:search",
			listOf(TrackingParam(name = "crmb.branchLocator.search", value = "1")),
			true
		)
	}

	override fun trackSearchUse() {
		trackAction(
			"crmb.search.use",
			listOf(TrackingParam(name = "crmb.search.use", value = "1")),
			true
		)
	}

	override fun trackOnlineLanguage() {
		trackButton("online:settings:language:cta+set+language", "settings")
	}

	override fun trackTokenLanguage() {
		trackButton("online:token:settings:language:cta+set+language", "settings")
	}

	override fun trackPreloginLanguage() {
		trackButton("prelogin:settings:language:cta+set+language", "settings")
	}

	/**
	 * These are the page names under which the button names in trackCallUs, trackFindBranch and
	 * trackCallFromAbroad sit; each of those appends ":cta+..." to the matching name here.
	 */
	override fun helpPageName(isActivation: Boolean, isApp: Boolean) = when {
		isActivation -> {
			when {
				isApp -> {
					"prelogin:activation:app:how+to+get+code"
				}
				else -> {
					"prelogin:activation:token:help+code"
				}
			}
		}
		else -> "prelogin:contacts"
	}

	/**
	 * The local value shadows the parameter. Only the debit and credit card-type routes map to an
	 * event, and any other string sends nothing.
	 */
	override fun trackManageGooglePay(viewName: String) {
		val viewName = when (viewName) {
			"cardType/debit" -> "online:wallet:debit+card:details:cta+manage+google+pay"
			"cardType/credit" -> "online:wallet:credit+card:details:cta+manage+google+pay"
			else -> null
		}
		viewName?.let {
			trackButton(viewName = it, viewType = infoType)
		}
	}

	override fun trackHelpButton(viewName: String) {
		trackButton(viewName, helpType)
	}

	/**
	 * crmb.pageName is always set and crmb.pageType only when viewType is non-null. Passing true
	 * makes trackState move the work off the calling thread.
	 */
	override fun trackPage(viewName: String, viewType: String?) {
		val params = mutableListOf<TrackingParam>(
			TrackingParam(name = "crmb.pageName", value = viewName)
		)
		viewType?.let {
			params.add(TrackingParam(name = "crmb.pageType", value = it))
		}
		trackState(viewName, params, true)
	}

	/**
	 * For example, trackButton("x", "search") sends buttonName=x, action=1 and pageType=search,
	 * while a null viewType sends only the first two.
	 */
	override fun trackButton(viewName: String, viewType: String?) {
		val params = mutableListOf<TrackingParam>(
			TrackingParam(name = "crmb.uiElement.buttonName", value = viewName),
			TrackingParam(name = "crmb.uiElement.action", value = "1")
		)
		viewType?.let {
			params.add(TrackingParam(name = "crmb.pageType", value = it))
		}
		trackAction("button-interaction", params, true)
	}

	/**
	 * The launch in GlobalScope on Dispatchers.IO lets the call return at once and ties the send
	 * to no lifecycle. sendEvent always receives false as its last argument.
	 */
	override fun trackAction(viewName: String, params: List<TrackingParam>?, convertNull: Boolean) {
		GlobalScope.launch(Dispatchers.IO) {
			PlayStoreUpdater.sendEvent(app, viewName, params, false)
		}
	}

	override fun trackState(tag: String, eventList: List<TrackingParam>?, convertNull: Boolean) {
		// true means "run me on IO": the method relaunches itself with false and returns, so the
		// collecting and sending below run inside that coroutine.
		if (convertNull) {
			GlobalScope.launch(Dispatchers.IO) {
				trackState(tag, eventList, false)
			}
			return
		}
		val sharedPref = app.sharedPreferences()

		val language = app.languageCode()
		val appName = app.appName()
		// The first call creates a visitor ID and stores it under crmb.visitorID, and later calls
		// read it back, so one install keeps one ID.
		var visitorId = sharedPref.getString("crmb.visitorID", null)
		if (visitorId == null) {
			visitorId = VisitorIds.generate()
			sharedPref.edit().putString("crmb.visitorID", visitorId).apply()
		}

		val handler = mutableMapOf<String, String>()
		handler["crmb.language"] = language
		handler["crmb.appName"] = appName
		handler["crmb.visitorID"] = visitorId ?: "null"
		val version = app.buildConfig().versionName()
		// For example, versionName "5.2" gives "android:v5.2".
		handler["crmb.appID"] = "android:v$version"
		app.customerId()?.let {
			handler["crmb.customerID"] = it
		}

		// Fingerprint availability is looked up once and then cached
		val deviceEnabled = PlayStoreUpdater.cachedFingerprint() ?: app.fingerprintSupport().isEnabled.also {
			PlayStoreUpdater.cacheFingerprint(it)
		}

		// Three values: "n" when the device does not support fingerprints, otherwise "1" or "0"
		// for whether the app fingerprint is active.
		val fingerprintEnabled = when {
			!deviceEnabled -> "n"
			app.isFingerprintActive() -> "1"
			else -> "0"
		}

		val tokenFingerprintEnabled = when {
			!deviceEnabled -> "n"
			app.isFingerprintTokenActive() -> "1"
			else -> "0"
		}

		// For example, a supported device with the app fingerprint active and the token one off
		// gives "1:0", and an unsupported device gives "n:n".
		handler["crmb.fingerprint.enable"] = "$fingerprintEnabled:$tokenFingerprintEnabled"

		// Reports the same device check in words, so an unsupported device is always "ineligible"
		// whatever the token setting.
		handler["crmb.tokenfingerprint.enable"] = when {
			!deviceEnabled -> "ineligible"
			app.isTokenFingerprintEnabled() -> "enabled"
			else -> "disabled"
		}

		// Params with null values are dropped. The rest are merged after the common keys, so a
		// caller param with a key such as crmb.language overrides it, and for duplicate keys the
		// last one wins.
		eventList?.filter { it.value != null }?.associate {
			it.key to it.value!!
		}
			?.let {
				handler.putAll(it)
			}

		// Set after the merge, so callers cannot override the login status.
		val loginStatus = if (app.isLoggedIn()) {
			"LOGGED IN"
		} else "NOT LOGGED IN"
		handler["crmb.loginStatus"] = loginStatus

		if (app.isContextAvailable()) {
			handler.entries.map {
				"${it.key}=${it.value}"
			}.joinToString(", ")
		}

		// Any exception from send is caught and dropped, so a failed send never reaches the
		// coroutine or the caller.
		try {
			AnalyticsSender.send(tag, handler)
		} catch (ex: Exception) {
		}
	}

	/**
	 * The casts depend on type() matching the actual class, and a result with any other type
	 * string is ignored. Both paths pass true, so states move to IO inside trackState and actions
	 * through trackAction.
	 */
	override fun track(state: TrackDataState.Result) {
		when (state.type()) {
			"TrackDataState" -> {
				state as TrackDataState
				val eventName = state.eventName
				trackState(
					tag = eventName,
					eventList = state.params,
					convertNull = true
				)
			}
			"TrackDataAction" -> {
				state as TrackDataAction
				val eventName = state.eventName
				trackAction(
					viewName = eventName,
					params = state.params,
					convertNull = true
				)
			}
		}
	}

	/**
	 * A null list does nothing; otherwise each result is tracked in list order.
	 */
	override fun trackAll(states: List<TrackDataState.Result>?) {
		states?.forEach(::track)
	}
}
