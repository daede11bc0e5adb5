/*
 * Runs a request action for a host activity, first passing it through either a cipher-backed
 * authentication prompt or a session check followed by a dialog. launch sends any header entries
 * to the activity, tries to build a session cipher and, if that works, hands the cipher to the
 * lazily resolved ReportEncoder; otherwise it falls back to checkAndRun. Both routes end in
 * performRequest, which builds the request from an ActionReceiver, sends results to the receiver
 * and sends errors to presentError. The activity must be a ReferenceSink, and its application must
 * be an AppContext and a RemoteClient, because these casts are unchecked.
 */
package o

import android.text.AndroidCharacter
import android.view.ViewConfiguration
import android.widget.Toast
import java.lang.reflect.Method
import java.util.Locale
import javax.crypto.Cipher
import kotlinx.coroutines.Deferred

object ActionLauncher : AppHost {
    /**
     * Each read loads the layout state again from the native config provider; nothing is cached
     * here.
     */
    override val recognizerConfig: LayoutState
        get() {
            return NativeConfigHolder.provider().load()
        }

    /**
     * Resolved once, on first use, with the lazy mode from NativeConfigHolder.mode(); it uses a
     * ConfigurableRecognizer host's own registry, or else the registry inside recognizerConfig.
     */
    private val reportEncoder: Lazy<ReportEncoder> =
        lazy(NativeConfigHolder.mode()) {
            val host: AppHost = this
            val registry = if (host is ConfigurableRecognizer) host.registry() else host.recognizerConfig.config.registry
            registry.resolve(ReportEncoder::class, null, null)
        }

    /**
     * Chooses the authentication route: the encoder prompt is used only when the configured
     * session is enabled and a cipher is built. Otherwise, or when building the cipher throws, the
     * dialog route runs instead; entries are passed through unchanged.
     */
    fun <R, A : RequestAction> launch(contextValue: HostActivity, configValue: ClientConfig, receiver: ActionReceiver<R, A>, entries: List<KeyValue>) {
        val placeholderValue = contextValue as ReferenceSink
        // A null header list dispatches nothing; a present list, even an empty one, is wrapped in
        // a ListReference and sent to the activity.
        configValue.headerEntries?.let {
            val entryListReference = ListReference()
            entryListReference.items = it
            placeholderValue.dispatch(entryListReference)
        }

        val dynamicValue = contextValue.applicationContext as AppContext
        if (dynamicValue.isEnabled(configValue.session)) {
            // Any exception while building the cipher is logged and becomes null, so a key or
            // cipher failure falls back to the dialog route.
            val session: Cipher? = try {
                val remoteClient = contextValue.applicationContext as AppContext
                // The negation of this flag goes to getSessionCipher here and again, recomputed,
                // to authenticate below.
                val validateSession = remoteClient.isEnabled(remoteClient.activeSession())
                val cipherHost = (contextValue.applicationContext as AppContext).security().cipherHost()
                val keyAlias = reportEncoder.value.keyAlias(remoteClient.activeSession())
                cipherHost.getSessionCipher(contextValue, keyAlias, !validateSession, CipherSettings.current())
            } catch (error: Exception) {
                ErrorLogger.log(error)
                null
            }
            if (session != null) {
                val remoteClient = contextValue.applicationContext as AppContext
                val validateSession = remoteClient.isEnabled(remoteClient.activeSession())
                val encoder = reportEncoder.value
                val sessionContext = ExecutorProvider.executorFor(contextValue)
                // Falls back to the dialog flow when the prompt fails
                val tokenError: (Int, CharSequence) -> Unit = { _, _ ->
                    checkAndRun(contextValue, configValue, entries, receiver)
                }
                // The cipher from the prompt is ignored; success only starts the request, with no
                // event callback.
                val cipherCallback: (Cipher) -> Unit = { _ ->
                    performRequest(contextValue, configValue, receiver, entries, null)
                }

                // A configured errorText replaces the default string resource as the prompt title.
                val dialogTitle = configValue.errorText ?: contextValue.getString(2131886479)
                encoder.authenticate(contextValue, sessionContext, session, !validateSession, tokenError, cipherCallback, dialogTitle)
                // Returns so that the dialog route does not also run after the prompt is shown.
                return
            }
            checkAndRun(contextValue, configValue, entries, receiver)
            return
        }
        checkAndRun(contextValue, configValue, entries, receiver)
    }

    /**
     * Waits for SessionGate on the active session, then shows the dialog. The value the user
     * enters is discarded, and confirming the dialog only starts the request.
     */
    private fun <R, A : RequestAction> checkAndRun(contextValue: HostActivity, config: ClientConfig, entries: List<KeyValue>, receiver: ActionReceiver<R, A>) {
        val instance2 = (contextValue.applicationContext as AppContext).activeSession()
        SessionGate.withSession(contextValue, instance2) {
            showDialog(contextValue, config) { _ ->
                performRequest(contextValue, config, receiver, entries, null)
            }
        }
    }

    /**
     * Dispatches config.entries the same way launch dispatches headers, adds the MAC entry if
     * needed, then builds a request with signalError false. On success, 0 goes to eventCallback
     * before the receiver handles the result; errors go to presentError with the same callback.
     */
    private fun <R, A : RequestAction> performRequest(
        activity: HostActivity,
        config: ClientConfig,
        receiver: ActionReceiver<R, A>,
        entries: List<KeyValue>,
        eventCallback: ((Int) -> Unit)?
    ) {
        val sink = activity as ReferenceSink
        config.entries?.let {
            val entryListReference = ListReference()
            entryListReference.items = it
            sink.dispatch(entryListReference)
        }
        val instance = activity.application as RemoteClient
        // The entries are copied so that adding the MAC entry never changes the caller's list.
        val ls = ArrayList(entries)
        // Adds the preset MAC entry when the action expects it and the caller did not supply one
        if ((ls.find { it.key == "presetKeys/mac" }) == null) {
            val action = receiver.action
            if (action.supportedKeys?.contains("presetKeys/mac") == true) {
                val entryValue = AppContext.from(activity).resolveValue("presetKeys/mac", entries)
                ls.add(KeyValue(key = "presetKeys/mac", value = entryValue))
            }
        }
        val request = RequestFactory.create(signalError = false, handler = receiver.createRequest(instance, ls),
            onSuccess = { result: R ->
                eventCallback?.invoke(0)
                receiver.handle(result, activity)
            })

        request.errorHandler = { error: Exception ->
            presentError(activity, config, error, eventCallback)
        }
        request.show(activity.supportFragmentManager)
    }

    /**
     * Turns a failed request into user feedback. It reads a numeric code and a message, appends
     * the message to the configured error entry and then branches on the code. Codes that need a
     * login show a long toast, clear the session and navigate to login. Client errors report 1 to
     * resetCallback, and all other codes report 2.
     */
    private fun presentError(
        activityContext: HostActivity,
        requestConfig: ClientConfig,
        throwableCallback: Exception,
        resetCallback: ((Int) -> Unit)?
    ) {
        // The error code getter is resolved reflectively and cached
        val errorCodeCount: Int
        try {
            // The method is looked up once under a fixed cache key and reused for later errors; it
            // is invoked with no arguments on the exception and must return an Int.
            var objAccessor = ReflectionCache.methodCache.get(839014475)
            if (objAccessor == null) {
                objAccessor = (ReflectionCache.loadClass(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 62,
                    (AndroidCharacter.getMirror('0').code + 6570).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 1494
                ) as Class<*>).getMethod("IconCompatParcelizer")
                ReflectionCache.methodCache.put(839014475, objAccessor)
            }
            errorCodeCount = (objAccessor as Method).invoke(throwableCallback) as Int
        } catch (e: Throwable) {
            // A reflective failure is rethrown as its cause when there is one, so no message is
            // shown.
            throw e.cause ?: e
        }
        val errorTextCount = ErrorClassifier.describe(activityContext, throwableCallback).message
        // Without an errorEntry nothing is dispatched. Otherwise its entries gain the message
        // under crmb.error and the value "1" under crmb.error.event, and only that entry is
        // dispatched.
        requestConfig.errorEntry?.let { errorEntry ->
            val collection = EntryCollection(errorEntry.entries)

            collection.addAll(listOf(KeyValue(key = "crmb.error", value = errorTextCount), KeyValue(key = "crmb.error.event", value = "1")))
            errorEntry.entries = collection
            val entryListReference = ListReference()
            entryListReference.items = listOf(errorEntry)
            (activityContext as ReferenceSink).dispatch(entryListReference)
        }
        when {
            // The login check is tested first, so a code that also counts as a client error only
            // takes the login path, and resetCallback is never invoked for it.
            ErrorClassifier.requiresLogin(errorCodeCount) -> {
                val contextValue = AppContext.from(activityContext)
                Toast.makeText(activityContext, errorTextCount, Toast.LENGTH_LONG).show()
                contextValue.clearSession()
                (contextValue as LoginNavigator).navigate(activityContext)
            }
            ErrorClassifier.isClientError(errorCodeCount) -> {
                Notifier.show(activityContext, errorTextCount, null, null)
                resetCallback?.invoke(1)
            }
            else -> {
                Notifier.show(activityContext, errorTextCount, null, null)
                resetCallback?.invoke(2)
            }
        }
    }

    /**
     * kind 1 selects MessageFragment, and any other value, 0 included, selects CardPinFragment.
     * The code is uppercased with the default locale, and dismissing the fragment finishes the
     * whole activity.
     */
    private fun showDialog(activity: HostActivity, config: ClientConfig, callback: (String) -> Unit) {
        val dialogFragmentValue = when (config.kind) {
            1 -> MessageFragment()
            else -> CardPinFragment()
        }.apply {
            this.title = config.title
            this.message = config.message
            this.code = config.code.uppercase(Locale.getDefault())
            this.dismissible = config.dismissible
            this.showClose = config.showClose
            this.extra = config.extra
            this.callback = { value, _ -> callback(value) }
            this.dismissAction = { activity.finish() }
        }
        dialogFragmentValue.show(activity.supportFragmentManager, dialogFragmentValue::class.java.simpleName)
    }

    /**
     * Pairs an action with a factory for its deferred call and a handler for the result; callers
     * use only these and action.
     */
    abstract class ActionReceiver<R, A : RequestAction>(@JvmField val action: A) {
        abstract fun createRequest(instance: RemoteClient, entries: List<KeyValue>): () -> Deferred<ServiceOutcome<R>>

        abstract fun handle(result: R, contextValue: HostActivity)
    }

    /**
     * The request uses action.requestName with the entries passed to createRequest. handle instead
     * applies the entries captured at construction, and does nothing when the activity is not a
     * ResultHost.
     */
    class KeyValueReceiver(action: BsbRequest, private val entries: List<KeyValue>) : ActionReceiver<ResultValue, BsbRequest>(action) {
        fun createRequest(instance: RemoteClient, entries: List<KeyValue>): () -> Deferred<ServiceOutcome<ResultValue>> {
            return DocumentFactory.createBsb(instance, action.requestName, entries)
        }

        fun handle(result: ResultValue, contextValue: HostActivity) {
            (contextValue as? ResultHost).let { it?.applyResult(result, entries) }
        }
    }

    /**
     * Builds the call with DocumentFactory.createBiller; a non-null result is dispatched to the
     * activity, and a null result is ignored.
     */
    class BillerCodeReceiver(action: BillerCode) : ActionReceiver<ReferenceUpdate?, BillerCode>(action) {
        fun createRequest(instance: RemoteClient, entries: List<KeyValue>): () -> Deferred<ServiceOutcome<ReferenceUpdate?>> {
            return DocumentFactory.createBiller(instance, action.requestName, entries)
        }

        fun handle(result: ReferenceUpdate?, contextValue: HostActivity) {
            if (result != null) {
                (contextValue as ReferenceSink).dispatch(result)
            }
        }
    }

    /**
     * Handles results like BillerCodeReceiver, but builds the call with DecimalFactory.create.
     */
    class ProxyPinReceiver(action: ProxyChallengeResponsePin) : ActionReceiver<ReferenceUpdate?, ProxyChallengeResponsePin>(action) {
        fun createRequest(instance: RemoteClient, entries: List<KeyValue>): () -> Deferred<ServiceOutcome<ReferenceUpdate?>> {
            return DecimalFactory.create(instance, action.requestName, entries)
        }

        fun handle(result: ReferenceUpdate?, contextValue: HostActivity) {
            if (result != null) {
                (contextValue as ReferenceSink).dispatch(result)
            }
        }
    }
}
