package app

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import common.ActionCopyText
import common.ActionWithLogic
import core.JsonRpcClient
import core.RpcParam
import model.ActionLogout
import model.KeyValuePair
import model.ActionSilentPublic
import model.ActionURI
import model.ActionURL
import model.ActionWithSideActions
import o.Action
import o.ActionBroadcast
import o.ActionContactsSelectorDialog
import o.ActionCopyValue
import o.ActionDialogWrapper
import o.ActionDownload
import o.ActionInitiateChangePin
import o.ActionMenuFragment
import o.ActionMenuListener
import o.ActionMenuResult
import o.ActionInitiateEmail
import o.ActionInitiatePhone
import o.ActionMaps
import o.ActionNextElement
import o.ActionProxyChallengeResponse
import o.ActionTrackResponse
import o.AnalyticsTracker
import o.DocumentSpecificationPreset
import o.MrtdSpecificationPreset
import o.ActionPermission
import o.ActionPermissionRequest
import o.ActionPasteValue
import o.ActionProxy
import o.ActionProxyPublic
import o.ActionProxySigned
import o.ActionQuitResult
import o.ActionResult
import o.ActionTrigger
import o.AustraliaAccountParserTemplate
import o.AustraliaReferenceParser
import o.AbstractOCREngineOptions
import o.AdaptiveScreenFragment
import o.CrashlyticsOriginAnalyticsEventLogger
import o.AppPreferences
import o.ResponseModel
import o.ChangePinActivity
import o.ClientProvider
import o.ConditionStateHolder
import o.DownloadActivity
import o.DownloadCompleteReceiver
import o.ErrorMessages
import o.MainApplication
import o.ModelReader
import o.MultiActions
import o.NavigateAction
import o.NavigateProtectedAction
import o.PermissionRequest
import o.ProxyProtectedAction
import o.PublicRefreshAction
import o.QuitAction
import o.RequestAction
import o.ReturnDataAction
import o.ScreenListener
import o.ValidateAction
import o.WebViewActivity

// The screen fragment as the activities hand actions to it.
typealias ActionFragment = AdaptiveScreenFragment

/**
 * Activity that shows adaptive screens: each screen fragment goes into the activity's content, and
 * the actions its elements raise run here (subclasses handle the app's own actions first).
 */
open class AdaptiveActivity : DownloadActivity(), ScreenListener, ActionMenuListener, o.ErrorHandler.ErrorListener {

    // The permission action waiting for the user's answer.
    private var permissionRequest: PermissionRequest? = null

    // Opened for a tag (o.TagLauncher): shows the server's screen of that tag, in the session
    // (banking) or public.
    override fun onCreate(savedInstanceState: Bundle?) {
        // An action menu, also one re-created with the activity, hands its choice here.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment -> if (fragment is ActionMenuFragment) fragment.listener = this }
        super.onCreate(savedInstanceState)
        val tag = intent.getStringExtra("actionTag")
        if (savedInstanceState != null || tag == null) return
        val action = if (intent.getBooleanExtra("banking", false)) NavigateProtectedAction() else ActionNavigatePublic()
        openScreen(action.apply { this.tag = tag })
    }

    // Puts a screen in the content (a modal screen over it); with addToBackStack, back returns to
    // the screen before it.
    open fun showScreen(screen: AdaptiveScreenFragment, addToBackStack: Boolean = false) {
        if (screen.modal) {
            screen.show(supportFragmentManager, null)
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, screen)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commit()
    }

    // Builds the screen of a definition the server sent: the scan-code screen, else the screen
    // registry's (o.CrashlyticsOriginAnalyticsEventLogger) screen of its type.
    open fun createScreen(spec: ResponseModel): AdaptiveScreenFragment = when (spec) {
        is ScanCodeScreen -> ScanCodeFragment.newInstance(spec, this)
        else -> CrashlyticsOriginAnalyticsEventLogger.create(spec, this, this)
    }

    // Asks the server for the screen of a navigation action's tag (with the action's parameters)
    // and shows it; back returns to the screen before it. A refresh shows it in place of the
    // screen now shown, so back leaves both. A failed request is shown as a message.
    open fun openScreen(action: RequestAction) {
        requestScreen(action) {
            val refresh = action is PublicRefreshAction
            val replacesEntry = refresh && supportFragmentManager.backStackEntryCount > 0
            if (replacesEntry) supportFragmentManager.popBackStack()
            showScreen(createScreen(it), !refresh || replacesEntry)
        }
    }

    // Asks the server for the screen of a navigation action's tag and hands it on, on the main
    // thread.
    fun requestScreen(action: RequestAction, onScreen: (ResponseModel) -> Unit) {
        val client = (application as? ClientProvider)?.rpcClient() ?: return
        val method = when (action) {
            is ActionNavigatePublic, is PublicRefreshAction -> "getScreenManagerPublic"
            is NavigateProtectedAction -> "getScreenManagerProtected"
            is ActionNavigateSigned -> "getScreenManagerSigned"
            else -> "getScreenManager"
        }
        readModel(client, method, listOf(RpcParam("tag", action.tag)) + events(action.params)) { screen: ResponseModel -> onScreen(screen) }
    }

    // Posts a request on a background thread and hands the model the server answers with to
    // [onModel] on the main thread; a failed request (or a model of another kind) is shown as a message,
    // after [onFailure].
    internal inline fun <reified T> readModel(client: JsonRpcClient, method: String, params: List<RpcParam>,
                                              crossinline onFailure: () -> Unit = {}, crossinline onModel: (T) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val answer = runCatching { ModelReader.read(client.postRequest(method, params)) as T }
            main.post {
                if (isFinishing) return@post
                answer.onSuccess { onModel(it) }
                    .onFailure { onFailure(); ErrorMessages.show(this, it.message ?: it.toString()) }
            }
        }.start()
    }

    // The screen now shown, if it is an adaptive screen.
    fun currentActionFragment(): ActionFragment? =
        supportFragmentManager.findFragmentById(android.R.id.content) as? ActionFragment

    // Renders the shown screen anew.
    open fun reload() {
        currentActionFragment()?.reload()
    }

    override fun handleAction(action: Action) {
        when (action) {
            is ActionURL -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            is ActionURI -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.uri)))
            // ActionShowWebviewScreen: its page in the app's web view (as app/BaseBindingDialogFragment.kt opens it).
            is AustraliaReferenceParser -> startActivity(WebViewActivity.createIntent(this, action.url))
            // Runs its actions in order.
            is MultiActions -> action.actions.forEach { handleAction(it) }
            // Offers its actions in a menu; the one chosen runs.
            is ActionMenuResult -> ActionMenuFragment.newInstance(action).show(supportFragmentManager, null)
            // Asks first: confirming runs the confirm action, cancelling the cancel action; the
            // dismiss action runs when the dialog goes away either way.
            is ActionDialogWrapper -> AlertDialog.Builder(this)
                .setTitle(action.label)
                .setMessage(action.description)
                .setPositiveButton(android.R.string.ok) { _, _ -> handleAction(action.confirmAction) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> action.cancelAction?.let { handleAction(it) } }
                .setOnDismissListener { action.dismissAction?.let { handleAction(it) } }
                .show()
            is ActionCopyText -> copyToClipboard(this, action.payload)
            // Copies the value of the shown screen's element of its key.
            is ActionCopyValue -> copyToClipboard(this, currentActionFragment()?.details()?.get(action.key) ?: return)
            // Runs the valid action when the shown screen reports its key valid (a validator
            // group's validity); otherwise the error action of each element not reported valid
            // runs, the message shows and the fallback action runs.
            is ValidateAction -> {
                val details = currentActionFragment()?.details() ?: return
                if (details[action.key] == "true") {
                    handleAction(action.validAction)
                    return
                }
                action.elementErrors?.filter { details[it.code] != "true" }?.forEach { handleAction(it.value) }
                action.message?.let { ErrorMessages.show(this, it) }
                action.fallbackAction?.let { handleAction(it) }
            }
            is ActionInitiateEmail -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(action.email)))
                action.subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
                action.body?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
                startActivity(Intent.createChooser(intent, null))
            }
            // Opens the messaging app with its number and text (its first field read as the number,
            // its second as the text: a reading chosen here).
            is DocumentSpecificationPreset -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(action.read ?: ""))).putExtra("sms_body", action.customActionResult))
            // Shows its place in the maps app, labelled with its address.
            is ActionMaps -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${action.lat},${action.lon}?q=" + Uri.encode("${action.lat},${action.lon}" + (action.address?.let { "($it)" } ?: "")))))
            is QuitAction, is ActionCloseApplication -> finishAffinity()
            // Runs its action once its delay (in milliseconds) has passed.
            is ActionDelayed -> Handler(Looper.getMainLooper()).postDelayed({ if (!isFinishing) handleAction(action.delayedAction) }, action.delay)
            is NavigateAction, is ActionNavigateSigned -> openScreen(action as RequestAction)
            // Asks the server for the action of its tag (with its values, or a scan's fields) and runs it.
            is ActionProxyPublic -> runServerAction("getActionPublic", action.tag, action.items.orEmpty().map { RpcParam(it.key, it.value) })
            is ActionProxy -> runServerAction("getAction", action.tag, events(action.params))
            is ProxyProtectedAction -> runServerAction("getActionProtected", action.tag, events(action.params))
            // Sent signed (in the session, under its key) when it says so, else as a plain session request.
            is ActionProxySigned -> runServerAction(if (action.isSigned) "getActionSigned" else "getAction", action.tag, events(action.params))
            // Hands its result code and values back to the app that opened this one, and closes; one
            // that carries a screen's result (a scan's fields) goes back to the screen before, below.
            is ActionQuitResult if action.items == null -> {
                val data = Intent()
                action.consumerEventDto?.forEach { data.putExtra(it.label, it.value) }
                setResult(action.resultCode, data)
                finish()
            }
            // A scan's result: back to the screen before the scan, whose elements get the fields
            // read, each in the element of its key; a request's result (a choice on the screen an
            // element's request opened) goes to the elements that take one.
            is ActionResult -> action.items?.let { items ->
                if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStackImmediate()
                val bus = currentActionFragment()?.eventBus() ?: return
                items.forEach { bus.channel("SET").dispatch(it.key, it.value, null) }
                currentActionFragment()?.deliverResult(items)
            }
            is ActionInitiateChangePin -> startActivity(Intent(this, ChangePinActivity::class.java))
            is ActionInitiatePhone -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + action.phone)))
            // Puts the copied text into the element of the action's key.
            is ActionPasteValue -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)
                currentActionFragment()?.eventBus()?.channel("SET")?.dispatch(action.key, text?.toString(), null)
            }
            // Reaches the receiver elements of the shown screens that wait for this type.
            is ActionBroadcast -> LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent(BROADCAST_INTENT).putExtra("BROADCAST_TYPE", action.broadcastType))
            // Runs the positive action when the condition holds on the shown screen's values.
            is ActionWithLogic -> {
                val fragment = currentActionFragment() ?: return
                val condition = ConditionStateHolder(fragment.eventBus(), action.lookup, false)
                fragment.details().asMap().forEach { (key, value) -> condition.update(key, value) }
                handleAction(if (condition.currentValue()) action.positiveAction else action.negativeAction)
            }
            // Opens the contacts selector, once the contacts permission is granted.
            is ActionContactsSelectorDialog -> openContactsSelector(action)
            // Opens the list selector of the action for the screen now shown.
            is AustraliaAccountParserTemplate -> ListSelectorDialogFragment().also {
                it.action = action
                it.actionFragment = currentActionFragment()
            }.show(supportFragmentManager, null)
            // Hands its values back to the shown screen, each to the element of its key.
            is ReturnDataAction -> action.params?.forEach { currentActionFragment()?.eventBus()?.channel("SET")?.dispatch(it.label ?: return, it.value, null) }
            // Keeps each value on the device under its key (the app's settings store).
            is ActionPersist -> action.items?.forEach { item -> item.label?.let { AppPreferences(this).setValue(it, item.value) } }
            // Downloads the file into the device's downloads through the system's download manager,
            // with its request headers; a failed download opens its link in a viewer.
            is ActionDownload -> {
                val file = action.model
                val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val request = DownloadManager.Request(Uri.parse(file.content))
                    .setTitle(file.name.ifEmpty { file.fileName })
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file.name.ifEmpty { file.fileName }.replace("/", ""))
                if (file.mimeType.isNotEmpty()) request.setMimeType(file.mimeType)
                file.replacements?.forEach { header -> header.label?.let { request.addRequestHeader(it, header.value) } }
                val receiver = DownloadCompleteReceiver(manager.enqueue(request), manager, this, file.content)
                val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED) else registerReceiver(receiver, filter)
            }
            // Ends the session and starts the app over at its public home screen.
            is ActionLogout -> MainApplication.get(this).run {
                setSession(null)
                logged = false
                startOver(this@AdaptiveActivity)
            }
            // Sends its value under its key to the elements of the shown screen that wait for it.
            is ActionTrigger -> action.data.label?.let { currentActionFragment()?.eventBus()?.channel("MAIN")?.dispatch(it, action.data.value, null) }
            // Requests without a screen: sent in the background, public or in the session; their
            // answer is not used.
            is ActionSilentPublic -> sendSilently("silentActionPublic", action)
            is MrtdSpecificationPreset -> sendSilently("silentAction", action)
            is AbstractOCREngineOptions -> sendSilently("silentActionProtected", action)
            // Runs the main action and, beside it, each side action.
            is ActionWithSideActions -> {
                handleAction(action.mainAction)
                action.sideActions.forEach { handleAction(it) }
            }
            // Asks for the permission where it is not granted yet; granted, the allow action runs,
            // refused, the deny action (the allow action without one). An unknown permission stops here.
            is ActionPermission -> {
                val request = ActionPermissionRequest(action)
                val permission = request.permission ?: return
                if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    request.onGranted(this)
                    return
                }
                permissionRequest = request
                requestPermissions(arrayOf(permission), request.requestCode)
            }
            // Shows its error on the shown screen: each of its key-values goes to the element of its
            // key as that element's error (the screen's ERROR channel, which input elements read).
            is actions.ActionError -> {
                val bus = currentActionFragment()?.eventBus() ?: return
                action.errorInfo.keyValues?.forEach { error -> error.label?.let { bus.channel("ERROR").dispatch(it, error.value, null) } }
            }
            // Shows the document on its own screen; the action it hands back (1000) runs on the action
            // activity (app.BaseActionActivity).
            is ActionViewDocument -> startActivityForResult(Intent(this, DocumentViewActivity::class.java).putExtra("action", action), 1000)
            // Hands its track data to the app's tracker (page views and events).
            is ActionTrackResponse -> AnalyticsTracker.trackAll(this, action.items)
            // Replaces the shown screen's element of its key with its elements (none: removes it).
            is ActionAEReplace -> currentActionFragment()?.replaceElement(action.key, action.items)
            // Moves on from the shown screen's focused input as the keyboard's next does (a reading chosen here).
            is ActionNextElement -> (currentActionFragment()?.view?.findFocus() as? TextView)?.onEditorAction(EditorInfo.IME_ACTION_NEXT)
            // Asks the server, in the session, for the action of its tag by challenge-response (its
            // tag and values as the request writer sends them) and runs it.
            is ActionProxyChallengeResponse -> runServerAction("getActionChallengeResponse", action.tag, events(action.params), "tag", "data")
        }
    }

    override fun onActionSelected(action: Action) = handleAction(action)

    // Asks the server for the action of a tag, its values as the action's events, and runs the
    // action it answers with on the main thread; a failed request is shown as a message.
    private fun runServerAction(method: String, tag: String?, events: List<RpcParam>, tagName: String = "apiKey", eventsName: String = "events") {
        val client = (application as? ClientProvider)?.rpcClient() ?: return
        readModel(client, method, listOf(RpcParam(tagName, tag), RpcParam(eventsName, events))) { next: Action -> handleAction(next) }
    }

    // A load an element ran in the background failed (an async group's).
    override fun onError(error: Exception) = ErrorMessages.show(this, error.message ?: error.toString())

    private fun events(values: List<KeyValuePair>?) = values.orEmpty().map { RpcParam(it.label ?: "", it.value) }

    // Sends a silent action's tag and values to the server on a background thread; a failure is
    // dropped, as nothing waits for the answer.
    private fun sendSilently(method: String, action: RequestAction) {
        val client = (application as? ClientProvider)?.rpcClient() ?: return
        val params = listOf(RpcParam("tag", action.tag)) + events(action.params)
        Thread { runCatching { client.postRequest(method, params) } }.start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val request = permissionRequest
        if (request != null && requestCode == request.requestCode) {
            permissionRequest = null
            val permission = request.permission ?: return
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) request.onGranted(this) else request.onDenied(this)
        }
    }

    // Opens the contacts selector of the action when the contacts permission is granted, else asks for
    // it (11111): the answer, and a grant made in the app's settings, come to the action activity
    // (app.BaseActionActivity), as do the actions the screens it opens hand back (1000).
    open fun openContactsSelector(action: ActionContactsSelectorDialog) {
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) showContactsSelector(action)
        else requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 11111)
    }

    // Shows the contacts selector of the action for the screen now shown.
    fun showContactsSelector(action: ActionContactsSelectorDialog) {
        ContactsSelectorDialogFragment().apply {
            this.action = action
            actionFragment = currentActionFragment()
            show(supportFragmentManager, javaClass.simpleName)
        }
    }

    companion object {
        // The broadcast the receiver elements (AEBroadcastReceiverPresenter) listen for.
        const val BROADCAST_INTENT = "hr.telleza.android.ae.core.AE_BROADCAST_INTENT"
    }
}
