/*
 * Hosts the shared logic of the pre-login home screen and sends each launch route and login choice
 * to the next screen. onViewCreated builds the content, observes the view model's banner and
 * effect streams, and registers a token-status receiver. It then routes the launch intent and
 * passes initialize whether the intent was handled. Menu clicks post effects that come back
 * through handleEffect. Login goes navigate, optional accessibility warning, a code from 100 to
 * 103, proceedWithCode, handleActionCode, then proceed or checkCipher. A pending mToken, from the
 * intent extra or a stored deeplink, is taken once by consumeToken when the next screen starts.
 */
package o

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.security.MessageDigest

import javax.crypto.Cipher

import kotlin.LazyThreadSafetyMode

import hr.telleza.android.jimba.mUCI.si.R

/**
 * Subclasses supply the layout through setupContent, the click wiring through setupListeners, and
 * the view that shows the banner background through bgImageView.
 */
abstract class BaseLaunchActivity<CONTENT_BINDING : ViewDataBinding> : LaunchBaseActivity<CONTENT_BINDING>(),
    View.OnClickListener {

    companion object {
        @JvmStatic
        fun start(host: BaseLaunchActivity<*>, hash: String, banking: Boolean) {
            // Storing the hash as accepted makes showAccessibilityWarning return false while the
            // same set of services stays enabled. The call below also passes false, so no warning
            // is checked on this path.
            host.app.acceptedAccessibilityHash = hash
            host.navigate(banking, false)
        }
    }

    final override val pageName: String
        get() = "prelogin:home"
    final override val typologyPage: String
        get() = "home"

    protected val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MainViewModel(application)
    }

    /**
     * Set by tokenReceiver and consumed in onResume, so listeners are rebuilt only once the screen
     * is visible again.
     */
    private var pendingRefresh = false
    private var pendingFlag = false
    /**
     * Non-null only when the activity was started with the browser action. handleRange uses it to
     * return a result to the caller.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Registered only on API 33 and up while the notification permission is missing. Its callback
     * nulls it, so a later requestNotificationPermission does nothing.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    private val app: MainApplication by lazy {
        applicationContext as MainApplication
    }

    /**
     * Saved by handleDeeplinkParam when no login type is known yet. consumeToken reads it and
     * clears it.
     */
    private var pendingDeeplink: DeeplinkParam? = null

    /**
     * Marks the screen for refresh when the token status changes.
     */
    private lateinit var tokenReceiver: BroadcastReceiver

    abstract fun setupContent()
    protected abstract fun setupListeners()
    abstract val bgImageView: View


    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupContent()
        viewModel.bannerLiveData.observe(this) {
            // A missing banner or one with zero width or height (for example 0 x 400) falls back
            // to the static pre-login background. Otherwise the banner is applied after the next
            // layout pass, once the view has a measured size.
            if (it == null || it.height == 0 || it.width == 0) {
                bgImageView.setBackgroundResource(R.drawable.bg_prelogin)
            } else {
                bgImageView.requestLayout()
                bgImageView.viewTreeObserver.addOnGlobalLayoutListener(
                    CustomViewTreeObserver(bgImageView, it)
                )
            }
        }

        viewModel.effectLiveData.observe(this) { event ->
            handleEffect(event)
        }

        setupListeners()

        // The receiver only raises a flag, and the actual refresh waits for onResume.
        tokenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                pendingRefresh = true
            }
        }
        // Paired with the unregister in onDestroy. Because tokenReceiver is lateinit, onDestroy
        // depends on this method having run first.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            tokenReceiver,
            IntentFilter("tokenStatusChanged")
        )
        StartupHelper.init(this)

        val payload = intent.extras
        val browserAction = IntentActions.MUCI_APP_BROWSER

        // launched from the external browser flow
        val handledIntent = if (browserAction != null && browserAction == intent.action) {
            // Without a session, a session is marked active with a cleared token before the
            // authenticated request is built. The same step repeats in the widget and deeplink
            // branches.
            if (!app.hasSession()) {
                app.sessionActive = true
                app.sessionToken = null
            }

            // Sends two parameters: a fixed wallet path and the text passed in EXTRA_TEXT. The
            // dialog's answer returns through handleDeeplinkParam.
            DeeplinkDialog.newInstance(
                DeeplinkRequests.authenticated(
                    app,
                    "dash/externalDeeplink",
                    listOf(
                        DeeplinkParam("login/externalDeeplink", "/wallet"),
                        DeeplinkParam(
                            "cardTokenization/appToAppVerificationData",
                            intent.getStringExtra(Intent.EXTRA_TEXT)
                        )
                    )
                )
            ) { handleDeeplinkParam(it) }.show(supportFragmentManager)

            true
        } else if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 && payload != null) {
            if (payload.containsKey("type")) {
                PushNotificationHelper.handle(intent, this, this)
                true
            } else if (payload.containsKey("EXTRA_WIDGET_ACTION")) {
                // The widget hands on a WidgetAction: the screen its route names is the request's tag.
                val action: RequestAction? = (intent.getParcelableExtra<android.os.Parcelable>("EXTRA_WIDGET_ACTION") as? WidgetAction)?.route?.let { RequestAction().apply { tag = it } }
                if (!(applicationContext as MainApplication).hasSession()) {
                    (applicationContext as MainApplication).sessionActive = true
                    (applicationContext as MainApplication).sessionToken = null
                }
                // Without a PIN the login launcher opens. If token login is possible the action
                // runs directly. Otherwise only an action that is a ScreenAction opens its tag
                // through TagLauncher.
                if (!viewModel.flags.isPinSet()) {
                    startActivity(LoginLauncher.createIntent(this, false))
                } else if (app.canUseTokenLogin(true)) {
                    if (action != null) {
                        handleAction(action)
                    }
                } else {
                    val screenAction = action as? ScreenAction
                    if (screenAction != null) {
                        startActivity(
                            TagLauncher.createIntent(
                                this,
                                true,
                                screenAction.tag
                            )
                        )
                    }
                }
                true
            } else if (payload.containsKey("deepLinkUri")) {
                val deeplinkUri: Uri? = intent.getParcelableExtra("deepLinkUri")

                // With token login available, an authenticated request is made only when a URI is
                // present. Otherwise an anonymous request is built.
                if (app.canUseTokenLogin(true)) {
                    deeplinkUri?.let {
                        if (!app.hasSession()) {
                            app.sessionActive = true
                            app.sessionToken = null
                        }

                        DeeplinkDialog.newInstance(
                            DeeplinkRequests.authenticated(
                                app,
                                "dash/externalDeeplink",
                                listOf(DeeplinkParam("login/externalDeeplink", deeplinkUri.toString()))
                            )
                        ) { handleDeeplinkParam(it) }.show(supportFragmentManager)
                    }
                } else {
                    DeeplinkDialog.newInstance(
                        DeeplinkRequests.anonymous(
                            app,
                            "dash/externalDeeplink",
                            listOf(DeeplinkParam("login/externalDeeplink", deeplinkUri.toString()))
                        )
                    ) { handleDeeplinkParam(it) }.show(supportFragmentManager)
                }
                true
            } else if (payload.containsKey("KEY_MTOKEN")) {
                // An mToken extra is handled like a deeplink parameter with the key KEY_MTOKEN.
                handleDeeplinkParam(
                    DeeplinkParam(
                        "KEY_MTOKEN",
                        payload.getString("KEY_MTOKEN")
                    )
                )
                true
            } else if (payload.containsKey("actionTag")) {
                handleAction(
                    CustomAction().apply {
                        // The actionTag extra must map to a non-null string, since the !! throws
                        // otherwise.
                        tag = payload.getString("actionTag")!!
                    }
                )
                true
            } else {
                // False tells viewModel.initialize that no launch extra was consumed.
                false
            }
        } else {
            false
        }

        // register notifications permission launcher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {

            // The callback clears the launcher after one answer, so the permission is asked at
            // most once per activity instance.
            permissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                    permissionLauncher = null
                }
        }

        // the browser flow hands the result back to its caller
        resultLauncher = if (IntentActions.MUCI_APP_BROWSER != null && intent.action == IntentActions.MUCI_APP_BROWSER) {
            // The result code and data are forwarded to whoever started this activity, and the
            // activity then finishes. FILL_IN_DATA copies the returned data URI and type into a
            // fresh intent.
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                setResult(
                    result.resultCode,
                    result.data?.let { data -> Intent().apply { fillIn(data, Intent.FILL_IN_DATA) } }
                )
                finish()
            }
        } else {
            null
        }

        viewModel.initialize(handledIntent)
    }

    private fun requestNotificationPermission() {
        // The version and grant check is repeated because the permission state can change after
        // registration. A null launcher makes the call a no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun handleEffect(event: Effect) {
        // Batch effects run one after another in list order through this same method. Login events
        // pass IntentActions.checkAccessibility, so the warning step depends on that setting.
        // Effects not listed are ignored.
        when (event) {
            is Effect.OpenWebPage -> openWebPage(event)
            is Effect.OpenUrl -> IntentHelper.start(
                this,
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(event.url)))
            )
            is Effect.ShowDialog -> DialogHelper.show(this, event.dialog)
            is Effect.RunAction -> handleAction(event.action)
            is Effect.SetSession -> app.sessionActive = event.active
            is Effect.Batch -> event.effects.forEach(::handleEffect)
            LoginWithBanking -> navigate(true, IntentActions.checkAccessibility)
            LoginWithToken -> navigate(false, IntentActions.checkAccessibility)
            StartActivation -> startActivity(
                LoginLauncher.createIntent(this, true).apply {
                    putExtra("IS_PUBLIC_SCREEN", true)
                }
            )
            OpenSupport -> startActivity(Intent(this, SupportActivity::class.java))
            OpenLocations -> startActivity(
                Intent(this, LocationsActivity::class.java).apply {
                    putExtra("IS_PUBLIC_SCREEN", true)
                }
            )
            MainViewModel.Event.RequestNotificationPermission -> requestNotificationPermission()
            else -> Unit
        }
    }

    private fun openWebPage(event: Effect.OpenWebPage) {
        startActivity(
            WebViewActivity.createIntent(
                this,
                getString(event.url)
            )
        )
    }

    /**
     * There are three cases. With no login type, the parameter is stored for consumeToken and
     * token login starts. With a session and onboarding done, nothing happens. Otherwise
     * ChipLauncher receives the parameter's value.
     */
    final override fun handleDeeplinkParam(param: DeeplinkParam?) {
        if (app.loginType == null) {
            pendingDeeplink = param
            navigate(false, IntentActions.checkAccessibility)
            return
        }

        if (app.hasSession() && (applicationContext as MainApplication).isOnboardingDone) {
            return
        }

        if (app.loginType != null) {
            startActivity(
                ChipLauncher.createIntent(
                    this,
                    param?.value
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Rebuilds the listeners once after a token status broadcast so they reflect the new
        // state.
        if (pendingRefresh) {
            setupListeners()

            pendingRefresh = false
        }
    }

    override fun onDestroy() {
        // Unregistered before super so no broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // A null view is ignored. Subclasses can change the routing by overriding
            // handleMenuClick.
            handleMenuClick(v.id)
        }
    }


    /**
     * Warns about enabled accessibility services that are neither whitelisted nor already accepted.
     *
     * @return true if the warning dialog was shown
     */
    private fun showAccessibilityWarning(isStartUse: Boolean): Boolean {
        // Each enabled service's package (the part of its id before '/') is hashed and checked
        // against the whitelist. Services not on it are listed by label, falling back to the id.
        val context: Context = this
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val pm = context.packageManager!!
        val customWhiteList = context.resources.getStringArray(R.array.mobPay_custom_accessibility_whitelist)
        val serviceNames = ArrayList<String>()
        val servicePackages = ArrayList<String>()
        for (info in am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            val packageName = info.id.substringBefore('/')
            val digest = MessageDigest.getInstance("SHA-256")
            // the whitelist holds SHA-256 hex digests of package names
            if (!customWhiteList.contains(HexEncoder.encode(digest.digest(packageName.toByteArray(Charsets.UTF_8))))) {
                serviceNames.add(PackageLabels.load(packageName, pm)?.toString() ?: info.id)
                servicePackages.add(packageName)
            }
        }
        val check = if (serviceNames.isNotEmpty()) {
            // Sorting makes the set hash independent of enumeration order. Packages b.x and a.y
            // are joined as "a.yb.x" before hashing.
            servicePackages.sort()
            val digest = MessageDigest.getInstance("SHA-256")
            AccessibilityCheck(
                serviceNames.toList(),
                HexEncoder.encode(digest.digest(servicePackages.joinToString("").toByteArray(Charsets.UTF_8)))
            )
        } else {
            AccessibilityCheck()
        }
        // Nothing is shown when every service is whitelisted or when this exact set was already
        // accepted.
        val warn = check.services.takeIf { it.isNotEmpty() } ?: return false
        val hash = check.hash.takeIf { it != app.acceptedAccessibilityHash } ?: return false

        val builder = StringBuilder()
        for (name in warn) {
            // Each flagged service becomes one bullet line in the dialog body.
            builder.append("\u2022 $name").append("\n")
        }
        // The dialog cannot be dismissed by tapping outside. Continue hands the set hash and the
        // banking flag to LaunchClickListener, and Settings opens the system accessibility
        // settings.
        AlertDialog.Builder(context)
            .setTitle(R.string.warning_accessibility_services_title)
            .setMessage(getString(R.string.warning_accessibility_services_body, builder.toString()))
            .setNegativeButton(R.string.muci_action_cancel, null)
            .setPositiveButton(R.string.btn_continue, LaunchClickListener(this, hash, isStartUse))
            .setNeutralButton(R.string.btn_settings) { _, _ ->
                IntentHelper.start(this, Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            }
            .setCancelable(false)
            .create()
            .show()

        return true
    }

    private fun navigate(banking: Boolean, checkAccessibility: Boolean) {
        // When the warning is shown, navigation stops here and resumes only through the dialog's
        // continue button.
        if (checkAccessibility && showAccessibilityWarning(banking)) {
            // the user is prompted to check accessibility services first
            return
        }

        // The session flag follows the chosen mode before any credential checks read it.
        app.sessionActive = banking

        val canUseToken = app.canUseTokenLogin(banking)
        if (canUseToken) {
            val canLoginToMuci = app.hasBankingAccess(banking)
            val canLoginToSignature = app.hasPin() && app.hasSignatureKey()

            // External credentials count only when the cipher state is available, and then only
            // those matching the chosen mode.
            val loginExternal = if (!CipherStates.isUnavailable(app.cipherInfo)) {
                if (banking) {
                    app.hasBankingCredentials()
                } else {
                    app.hasTokenCredentials()
                }
            } else false

            // codes are handled by handleActionCode
            val nextStep = if (IntentActions.secureLoginEnabled &&
                (app.isEnrolled && loginExternal ||
                        app.loginPolicy.requiresSecureLogin(banking))
            ) {
                103
            } else if (app.isEnrolled && (canLoginToMuci || loginExternal)) {
                102
            } else if (app.isEnrolled && canLoginToSignature) {
                101
            } else {
                100
            }

            proceedWithCode(banking, nextStep)

            viewModel.trackLogin(canUseToken, banking)
        } else {
            viewModel.trackLogin(canUseToken, banking)

            // Without token login, TagLauncher opens instead and takes any pending mToken with it.
            startActivity(
                TagLauncher.createIntent(
                    this,
                    banking,
                    pendingMToken = consumeToken()
                )
            )
        }
    }

    protected fun startAuth(auth: Boolean, sessionActive: Boolean, cipher: Cipher?) {
        // True starts biometric login with the authenticated cipher. False opens the password
        // login and hands over the pending mToken.
        if (auth) {
            startBiometric(
                useBiometric = true,
                cipher = cipher
            )
        } else {
            startActivity(
                LoginActivity.createIntent(
                    this@BaseLaunchActivity,
                    sessionActive,
                    consumeToken()
                )
            )
        }
    }

    final override fun handleRange(param: RangeParam) {
        // launch returns Unit, so the super call runs only when no result launcher exists, meaning
        // outside the browser flow.
        resultLauncher?.launch(
            RangeLauncher.createIntent(this, param)
                .setAction(IntentActions.MUCI_APP_BROWSER),
            null
        ) ?: super.handleRange(param)
    }

    /**
     * The passed pendingMToken is ignored and replaced by the one consumeToken returns, which
     * clears it.
     */
    final override fun handleScale(
        launchMode: Boolean,
        requestCode: Int?,
        res: RequestAction?,
        pendingMToken: String?
    ) = super.handleScale(launchMode, requestCode, res, consumeToken())

    /**
     * The sessionActive default is read at each call, so it reflects the current session.
     */
    private fun proceed(
        insertEkey: Boolean = false,
        sessionActive: Boolean = app.hasSession(),
        showWarning: Boolean = true
    ) {
        // Building the intent is deferred so that consumeToken runs only if the request actually
        // goes ahead, for example after the warning is confirmed.
        val request = {
            startActivity(
                LoginActivity.createLoginIntent(
                    this,
                    sessionActive,
                    insertEkey,
                    consumeToken()
                )
            )
        }

        if (showWarning) {
            SecureWarningDialog.show(this, sessionActive, request)
        } else {
            request()
        }
    }

    /**
     * Returns the pending mToken from the launch intent or from the pending deeplink and clears both.
     */
    private fun consumeToken(): String? {
        // The intent extra takes precedence. A stored deeplink gives a token only when its key is
        // KEY_MTOKEN.
        val mToken = intent.getStringExtra("KEY_MTOKEN")
            ?: pendingDeeplink?.let { deeplinkParam ->
                if (deeplinkParam.key == "KEY_MTOKEN") {
                    deeplinkParam.value
                } else {
                    null
                }
            }
        // Both sources are cleared even when nothing was found, so a second call returns null.
        intent.removeExtra("KEY_MTOKEN")
        pendingDeeplink = null
        return mToken
    }

    private fun checkCipher() {
        val sessionActive = app.hasSession()
        // The negated mode flag is passed to both cipher creation and authentication.
        val isDefault = app.getCipherMode(sessionActive)
        // Any failure to create the cipher is reported and treated as having no cipher.
        val cipher = try {
            app.cipherInfo.keyStore().createCipher(
                this,
                biometricHelper.keyName(sessionActive),
                !isDefault,
                IntentActions.strongBiometrics
            )
        } catch (e: Exception) {
            ErrorReporter.report(e)
            null
        }

        if (cipher != null) {
            // On a biometric error the message is shown and password login follows. On success the
            // authenticated cipher continues into startAuth.
            biometricHelper.authenticate(
                this,
                ContextCompat.getMainExecutor(this),
                cipher,
                !isDefault,
                onError = { _, errString ->
                    ErrorMessages.show(
                        this,
                        errString.toString()
                    )
                    startAuth(false, sessionActive, null)
                },
                onSuccess = { authCipher ->
                    startAuth(true, sessionActive, authCipher)
                }
            )
        } else {
            // Without a usable cipher, the secure warning is shown before the standard login
            // opens.
            SecureWarningDialog.show(this, sessionActive) {
                startActivity(
                    LoginActivity.createLoginIntent(
                        this,
                        sessionActive,
                        false,
                        consumeToken()
                    )
                )
            }
        }
    }

    /**
     * Requests the phone state permission when needed before handling the login code.
     */
    private fun proceedWithCode(banking: Boolean, code: Int) {
        if (
            app.needsDeviceId(banking) &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        ) {
            // The login code doubles as the request code, so onRequestPermissionsResult can resume
            // the same step.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                code
            )
            return
        }
        handleActionCode(code)
    }

    private fun handleActionCode(action: Int) {
        // Codes outside 100 to 103 are ignored. This also covers unrelated permission request
        // codes that reach here.
        when (action) {
            100 -> proceed()
            101 -> checkCipher()
            102 -> proceed(insertEkey = true)
            103 -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.login_secure_dialog_title)
                    .setMessage(R.string.login_secure_dialog_body)
                    .setPositiveButton(
                        getString(R.string.btn_signature)
                    ) { dialog, _ ->
                        dialog.dismiss()
                        // The signature choice skips the secure warning because this dialog
                        // already informed the user.
                        proceed(showWarning = false)
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            }
            else -> Unit
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The flow resumes only if the first result was granted and phone-state access is now
        // actually held. Any other outcome goes to the superclass.
        if (
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            handleActionCode(requestCode)
        } else {
            super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    open fun handleMenuClick(resId: Int) {
        // Most options report to the navigator and then post an effect, which the observer in
        // onViewCreated turns into navigation through handleEffect. The token options post their
        // effect without a navigator call.
        when (resId) {
            R.id.optionExploreApp -> {
                viewModel.navigator.onExploreApp()
                viewModel.effectLiveData.read(Effect.OpenWebPage(2131886756))
            }
            R.id.optionSupport -> {
                viewModel.navigator.onSupport()
                viewModel.effectLiveData.read(OpenSupport)
            }
            R.id.optionLBS -> {
                viewModel.navigator.onLocations()
                viewModel.effectLiveData.read(OpenLocations)
            }
            R.id.optionActivateToken, R.id.optionEnterToken -> {
                viewModel.effectLiveData.read(LoginWithToken)
            }
            R.id.optionNewPayment -> {
                viewModel.navigator.onNewPayment()
                // Effects in a batch run in order, so the session is set before the payments
                // screen action runs.
                viewModel.effectLiveData.read(
                    Effect.Batch(
                        listOf(
                            Effect.SetSession(),
                            Effect.RunAction(ScreenAction().apply { tag = "dash/payments" })
                        )
                    )
                )
            }
            R.id.optionCurrencyExchange -> {
                viewModel.navigator.onCurrencyExchange()
                viewModel.effectLiveData.read(
                    Effect.RunAction(CustomAction().apply { tag = "action/exchangeRate" })
                )
            }
        }
    }

    /**
     * Values are read once when an instance is created, so the enabled flags are snapshots and do
     * not change later.
     */
    inner class Labels {
        val banking: String = "banking"
        val noBanking = "noBanking"
        val token = "token"
        val noToken = "noToken"

        val bankingEnabled: Boolean = app.canUseTokenLogin(true)
        val tokenEnabled: Boolean = app.canUseTokenLogin(false)
    }
}
