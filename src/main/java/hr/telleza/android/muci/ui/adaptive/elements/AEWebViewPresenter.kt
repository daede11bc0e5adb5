/*
 * Shows a web element's content and handles what the page asks for. onBind adds the presenter to
 * the host activity's listeners, configures zoom and JavaScript from the model, and loads either a
 * URL (seeding localStorage first when entries exist) or base64-decoded HTML; onDestroy removes it
 * from the listeners again. The inner chrome client sends camera permission requests through the
 * host activity's pending request, keeps the file chooser callback for onActivityResult, and
 * copies page progress into the observable value bound to the layout. UrlInterceptClient checks
 * each navigated URL against the deep link handlers and gives the first match's action to the
 * navigator.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import hr.telleza.android.ae.core.elements.AEAbstractPresenter

import common.ActionPerformer
import common.ActivityResultListener
import common.ApplicationContextModule
import common.ApplyIndicationColor
import common.BackPressHandler
import o.DeepLinkHandler
import common.HostActivity
import common.HtmlWebContent
import common.InjectionParameters
import common.Injector
import common.IntentLauncher
import common.LayoutBindings
import common.LifecycleStages
import common.NameValuePair
import common.NameValuePairs
import common.ObservableIntValue
import common.OpenUrlAction
import common.PendingPermissionRequest
import common.PermissionCompat
import common.PermissionResultListener
import o.PresenterContext
import o.RequestAction
import common.ScrollObservingWebView
import common.UrlWebContent
import common.WebViewBridge
import common.WebViewElement
import common.WebViewElementBinding

class AEWebViewPresenter(
	context: PresenterContext,
	model: WebViewElement,
	parent: ViewGroup,
) : AEAbstractPresenter<WebViewElement>(context, model, parent),
	BackPressHandler, ScrollObservingWebView.OnWebViewEndReachedListener, PermissionResultListener, ActivityResultListener {

	override val binding : WebViewElementBinding = LayoutBindings.inflate(LayoutInflater.from(context.context), 2131558537, parent, false)
	private val progress = ObservableIntValue()
	private val bridge : WebViewBridge by Injector.inject(WebViewBridge::class.java)
	/**
	 * Set when the page opens a file chooser and answered in onActivityResult; it stays held until
	 * the next chooser replaces it.
	 */
	private var fileCallback : ValueCallback<Array<Uri>>? = null

	override fun binding() = binding

	override fun onBind() {
		super.onBind()
		// Registration happens before the mime type check, so a hidden view is also listed and is
		// removed in onDestroy.
		ApplicationContextModule.findHostActivity(this)?.listeners?.add(this)
		// Only "text/html" content gets a web view; any other mime type hides it and skips all
		// setup below.
		if (model.content.mimeType != "text/html") {
			binding.webView.visibility = View.GONE; return
		}
		binding.bindProgress(progress)
		with(binding.webView) {
			setOnWebViewEndReachedListener(this@AEWebViewPresenter)
			if (model.zoomEnabled == true) {
				settings.builtInZoomControls = true
				settings.displayZoomControls = false
			}
			// Without JavaScript neither client is set, so progress, permission, file chooser and
			// URL interception handling stay inactive.
			if (model.javaScriptEnabled) {
				settings.setJavaScriptEnabled(true); settings.domStorageEnabled = true
				settings.mediaPlaybackRequiresUserGesture = false
				webChromeClient = ChromeClient()
				// Resolved from the root scope with the handler list (empty when the model has
				// none) and the presenter context, matching UrlInterceptClient's handlers and
				// navigator parameters in that order.
				webViewClient = Injector.container().scopeRegistry.rootScope.get(UrlInterceptClient::class, null) {
					InjectionParameters(mutableListOf(model.urlHandlers ?: emptyList<DeepLinkHandler>(), presenterContext))
				}
			}
			bridge.attach(this)
			when (val content = model.content) {
				is UrlWebContent -> {
					// An empty localStorage list counts as none, so the URL is loaded directly
					// with its headers.
					val storage = model.localStorage?.takeIf { !it.isEmpty() }
					if (storage != null) {
						// Fills localStorage first, then redirects to the target URL
						loadDataWithBaseURL(content.url,
							"<script type='text/javascript'>${
								storage.fold("") { acc, it -> "${acc}localStorage.setItem('${it.name}','${it.value}');" }
							}window.location.replace('${content.url}');</script>", "text/html", "utf-8", null)
					} else {
						// Headers become a name-to-value map; with duplicate names the last value
						// wins.
						loadUrl(content.url, content.headers?.associate { it.name to it.value } ?: emptyMap())
					}
				}
				is HtmlWebContent -> {
					// Flag 0 is Base64.DEFAULT; malformed input makes decode throw.
					val buf = Base64.decode(content.base64, 0)
					// On API 26 and 27 the HTML is loaded after a one second delay
					if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) Handler(Looper.getMainLooper()).postDelayed({
						loadDataWithBaseURL("file:///android_asset/", String(buf), "text/html; charset=utf-8", null, null)
					}, 1000) else loadDataWithBaseURL("file:///android_asset/", String(buf), "text/html; charset=utf-8", null, null)
				}
				else -> visibility = View.GONE
			}
		}
	}

	override fun onResume() {
		// Runs the model's action on every resume, not only the first.
		model.action?.let(presenterContext::performAction)
	}

	/**
	 * The web request stored under "request" by onPermissionRequest is granted all its resources;
	 * params without one do nothing.
	 */
	override fun onRequestResult(params: Map<String, Any?>?) {
		(params?.get("request") as? PermissionRequest)?.let { it.grant(it.getResources()) }
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// 1479 is the request code of the file chooser
		if (requestCode == 1479) fileCallback?.onReceiveValue(arrayOf(data?.getData() ?: Uri.EMPTY))
	}

	@ApplyIndicationColor(event = LifecycleStages.Event.ON_DESTROY)
	override fun onDestroy() {
		super.onDestroy()
		ApplicationContextModule.findHostActivity(this)?.listeners?.remove(this)
	}

	override fun onBackPressed() = true

	companion object

	private inner class ChromeClient : WebChromeClient() {

		override fun onPermissionRequest(request : PermissionRequest?) {
			// Only the first requested resource is examined; a null request or empty resource list
			// is ignored.
			val permission = (request ?: return).getResources().getOrNull(0) ?: return
			// Requests for any other resource are neither granted nor denied here.
			if (permission == "android.webkit.resource.VIDEO_CAPTURE") {
				val activity = presenterContext.activity as? HostActivity ?: return
				// Below API 23 there are no runtime permissions, so the request is granted at
				// once.
				if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					// The web request rides in the params so onRequestResult can grant it once the
					// camera permission result arrives.
					val pending = PendingPermissionRequest(Manifest.permission.CAMERA, mapOf("request" to request))
					activity.pendingRequest = pending
					PermissionCompat.requestPermissions(activity, arrayOf(pending.permission), pending.permissionId)
				} else {
					request.grant(request.getResources())
				}
			}
		}

		/**
		 * Returning true tells the WebView the result will come later through the stored callback.
		 */
		override fun onShowFileChooser(webView: WebView?, pathCallback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?): Boolean {
			fileCallback = pathCallback
			Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*").run {
				presenterContext.activity?.startActivityForResult(Intent.createChooser(this, "Choose File"), 1479)
			}
			return true
		}

		override fun onProgressChanged(view: WebView?, value: Int) {
			// Listeners are notified only on change, so a repeated 100 does not notify twice,
			// while the bar visibility below is still updated.
			if (value != progress.value) {
				progress.value = value
				synchronized(progress) { progress.callbacks }?.notifyCallbacks(progress, 0)
			}
			// For example, 42 shows the bar and 100 hides it.
			binding.progressBar.visibility = if (value >= 100) View.GONE else View.VISIBLE
		}
	}

	open class UrlInterceptClient(private val handlers: List<DeepLinkHandler>, private val navigator: ActionPerformer) : WebViewClient() {

		override fun shouldOverrideUrlLoading(view : WebView?, url : String) : Boolean {
			var handled = false
			for (handler in handlers) {
				// matches needs the whole URL to fit the pattern; the first matching handler wins
				// and the loop stops.
				if (!Regex(handler.pattern).matches(url)) continue
				when (val action = handler.action) {
					is RequestAction -> {
						// With target "link", a RequestAction gets the pair link=url, either set
						// within its existing items or as its only item.
						val namePostfix = handler.target
						if (namePostfix != null) {
							action.items = action.items?.let { parameters ->
								NameValuePairs.withValue(parameters, namePostfix, url)
							} ?: listOf(NameValuePair(namePostfix, url))
						}
					}
					else -> if (action is OpenUrlAction) action.url = url
				}
				navigator.performAction(handler.action)
				// handled is true only when the handler disallows loading, which makes the WebView
				// cancel the navigation.
				handled = !handler.allowLoading
				break
			}
			// For example, "tel:123" with no blocking handler opens an ACTION_VIEW intent and
			// returns true even when the view has no context.
			return if (!handled && (url.startsWith("tel:") || url.startsWith("mailto:"))) {
				view?.context?.let {
					IntentLauncher.launch(it, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
				}
				true
			} else handled
		}
	}
}
