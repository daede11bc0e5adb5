/*
 * Drives PIN login: the activity hosts a LoginFragment, receives the entered PIN through listener
 * callbacks, and either submits it directly, routes it through a PinConfirmationFragment, or, when
 * push data came with the intent, runs a reflectively built request inside a JourneyWidget. The
 * current PIN lives in description and the previous one in itemReceiver, and both are read
 * whenever a login request is built, so the callbacks must set them first. Failures return through
 * onLoginFailed or onLoginError, which read a numeric code reflectively and branch to wrong-PIN,
 * token-invalid, new-PIN or generic handling. The companion factories build the intents whose
 * extras onCreateContent and isPreLogin read.
 */
package o

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import binding.FragmentLoginBinding

import hr.telleza.android.jimba.mUCI.si.R

import java.lang.reflect.Method

import kotlinx.coroutines.Deferred

open class LoginActivity : BaseLoginActivity<ActivityLoginBinding>(), LoginFragment.Listener, PinConfirmationFragment.Listener, CreateNewSecurityPinFragment.Listener {
    /**
     * Holds the PIN that was current before onNewPinCreated replaced it; it is null until then, so
     * requests send SecureString.EMPTY in its place.
     */
    private var itemReceiver: String? = null
    /**
     * Current PIN, set by onPinEntered or onNewPinCreated; being lateinit, reading it before
     * either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var description: String
    /**
     * Read on first use and defaults to true when the intent lacks "ib", so a plain launch runs
     * the pre-login flow.
     */
    protected val isPreLogin: Lazy<Boolean> = lazy { intent.getBooleanExtra("ib", true) }
    private var mediaItems: List<KeyValue> = emptyList()
    private val searchResultReceiver: Lazy<TokenErrorHandler> = lazy {
        (applicationContext as MainApplication).navigator().tokenErrorHandler(this)
    }
    /**
     * Read once at construction, so a flag change while the activity lives has no effect here.
     */
    private val mediaItemFlag: Boolean = FeatureFlags.isPinConfirmationStepEnabled()

    /**
     * Only adds the LoginFragment when the container is empty, so a recreated activity keeps its
     * restored fragment instead of stacking a second one.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        val failedToActivateCard = intent.getBooleanExtra("ftar", false)

        val parcelableArrayListExtra = intent.getParcelableArrayListExtra<KeyValue>("mtpd")
        // A missing "mtpd" extra gives an empty list, which keeps login off the push path.
        this.mediaItems = parcelableArrayListExtra ?: emptyList()

        if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            // Example: with isPreLogin true the fragment gets "prelogin:login+pin", "home" and the
            // first resource of each pair; with false it gets the online token names and the
            // second resources.
            val pageName = if (isPreLogin.value) "prelogin:login+pin" else "online:token:login:enter+pin"
            val subSection = if (isPreLogin.value) "home" else "trans"
            val description = getString(if (isPreLogin.value) 2131886907 else 2131886908)
            val name = getString(if (isPreLogin.value) 2131886882 else 2131886883)
            FragmentNavigation.replaceFragment(this, binding.fragmentContainer.id, LoginFragment.newInstance(description, name, pageName, subSection, failedToActivateCard), true, "LoginFragment")
        }
    }

    override fun onPinEntered(pin: String) {
        this.description = pin
        // Only the online token flow with the confirmation flag on inserts this step; the PIN goes
        // to it encoded as a SecureString and the flow resumes in onPinConfirmed.
        if (!isPreLogin.value && mediaItemFlag) {
            val application = MainApplication.get(this)
            val encodedPin = application.encodePin(SecureString.valueOf(pin))
            val fragment = PinConfirmationFragment.newInstance(encodedPin, true)
            FragmentNavigation.replaceFragment(this, binding.fragmentContainer.id, fragment, true, null)
            return
        }
        submitPin(pin, isPreLogin = isPreLogin.value)
    }

    override fun onForgotPinClicked() {
        AnalyticsTracker.trackAction(this, "prelogin:login+pin:cta+forgot+pin", "help")
        // The dialog flag wins over the activity flag when both are on, and closing the dialog
        // finishes this activity; with neither flag the navigator's forgot-PIN fragment replaces
        // the login screen.
        if (FeatureFlags.isForgotPinDialogEnabled()) {
            ForgotPinDialog.show(this) { finish() }
            return
        }
        if (FeatureFlags.isForgotPinActivityEnabled()) {
            startActivity(ForgotPinActivity.createIntent(this))
            return
        }
        FragmentNavigation.replaceFragment(this, binding.fragmentContainer.id, MainApplication.get(this).navigator().forgotPinFragment(), true, null)
    }

    /**
     * The confirmation callback carries no PIN, so the one saved in onPinEntered is submitted,
     * without the isPreLogin argument used there.
     */
    override fun onPinConfirmed() {
        submitPin(this.description)
    }

    /**
     * Takes the push path only when push data exists and the caller did not ask to skip it;
     * otherwise the base login gets description rather than the pin argument, which
     * onNewPinCreated sets to the same value first.
     */
    override fun login(isRelogin: Boolean, skipPushConfirmation: Boolean, pin: String?) {
        if (!skipPushConfirmation && mediaItems.isNotEmpty()) {
            // The factory object is the static RemoteActionCompatParcelizer field of a class
            // loaded through ReflectionHelper.
            val requestFactory = (ReflectionHelper.loadClass((KeyEvent.getMaxKeyCode() shr 16) + 20, (56905 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), 4809 - TextUtils.getOffsetAfter("", 0)) as Class<*>)
                .getField("RemoteActionCompatParcelizer").get(null)
            val application = applicationContext as MainApplication
            val params = mediaItems
            val currentPin: String? = description
            // The current PIN is passed fourth and the previous PIN last; a missing previous PIN
            // is sent as SecureString.EMPTY.
            val handleFailureSettings = if (currentPin != null) SecureString.valueOf(currentPin) else SecureString.EMPTY
            val deviceTrusted = isDeviceTrusted()
            val previousPin = itemReceiver
            val handleSuccessSettings = if (previousPin != null) SecureString.valueOf(previousPin) else SecureString.EMPTY
            // The request factory method is resolved reflectively and cached by key.
            val request = try {
                // createLoginRequest uses the same cache key, so whichever runs first stores the
                // Method and the other reuses it.
                var method = ReflectionHelper.methodCache.get(-778045631)
                if (method == null) {
                    method = (ReflectionHelper.loadClass(View.MeasureSpec.getMode(0) + 20, ((ViewConfiguration.getEdgeSlop() shr 16) + 56905).toChar(), 4809 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>)
                        .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", MainApplication::class.java, String::class.java, List::class.java, SecureString::class.java, Boolean::class.javaPrimitiveType, SecureString::class.java)
                    ReflectionHelper.methodCache.put(-778045631, method)
                }
                // The factory returns a function that yields a Deferred login result, here for
                // "action/pushNotification" with the push data as params.
                @Suppress("UNCHECKED_CAST")
                (method as Method).invoke(requestFactory, application, "action/pushNotification", params, handleFailureSettings, deviceTrusted, handleSuccessSettings) as Function0<Deferred<ApiResult<LoginResponse>>>
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method, so the cause is
                // rethrown to surface the original; a throwable without a cause is rethrown
                // unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // ResultObserver hands the request to the widget; widget errors go to
            // handleLoginError, and the method returns without calling the base login.
            val journeyWidgetRenderer = JourneyWidget.create(JourneyConfig.from(MainApplication.get(this)), ResultObserver(request, this))
            journeyWidgetRenderer.onError = { error: Exception -> handleLoginError(error) }
            journeyWidgetRenderer.show(supportFragmentManager)
            return
        }
        super.login(isRelogin, skipPushConfirmation, this.description)
    }

    /**
     * Uses the same reflective factory and PIN arguments as the push path in login, differing only
     * in the "dash/loginToken" path and the caller's params.
     */
    override fun createLoginRequest(params: List<KeyValue>): Function0<Deferred<ApiResult<LoginResponse>>> {
        val requestFactory = (ReflectionHelper.loadClass(19 - ImageFormat.getBitsPerPixel(0), (56905 - View.combineMeasuredStates(0, 0)).toChar(), ExpandableListView.getPackedPositionGroup(0L) + 4809) as Class<*>)
            .getField("RemoteActionCompatParcelizer").get(null)
        val application = applicationContext as MainApplication
        val currentPin: String? = description
        val handleFailureSettings = if (currentPin != null) SecureString.valueOf(currentPin) else SecureString.EMPTY
        val deviceTrusted = isDeviceTrusted()
        val previousPin = itemReceiver
        val handleSuccessSettings = if (previousPin != null) SecureString.valueOf(previousPin) else SecureString.EMPTY
        // The request factory method is resolved reflectively and cached by key.
        try {
            var method = ReflectionHelper.methodCache.get(-778045631)
            if (method == null) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                method = (ReflectionHelper.loadClass(20 - Color.green(0), ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 56904).toChar(), Color.argb(0, 0, 0, 0) + 4809) as Class<*>)
                    .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", MainApplication::class.java, String::class.java, List::class.java, SecureString::class.java, Boolean::class.javaPrimitiveType, SecureString::class.java)
                ReflectionHelper.methodCache.put(-778045631, method)
            }
            @Suppress("UNCHECKED_CAST")
            return (method as Method).invoke(requestFactory, application, "dash/loginToken", params, handleFailureSettings, deviceTrusted, handleSuccessSettings) as Function0<Deferred<ApiResult<LoginResponse>>>
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }

    /**
     * Routing: wrong-PIN, token-invalid, 10000, 9600 and 30000 go to handleLoginError; 90004 opens
     * the new-PIN screen; any other code is shown through showLoginError.
     */
    override fun onLoginFailed(error: Exception, showBackButton: Boolean) {
        // The error code getter is resolved reflectively and cached by key.
        val errorCode = try {
            // Every error-code lookup in this class shares key 839014475, so the no-argument
            // IconCompatParcelizer method is looked up once and then invoked on each Exception
            // passed in.
            var method = ReflectionHelper.methodCache.get(839014475)
            if (method == null) {
                method = (ReflectionHelper.loadClass((ViewConfiguration.getJumpTapTimeout() shr 16) + 62, (6666 - AndroidCharacter.getMirror('0').code).toChar(), KeyEvent.keyCodeFromString("") + 1494) as Class<*>)
                    .getMethod("IconCompatParcelizer")
                ReflectionHelper.methodCache.put(839014475, method)
            }
            (method as Method).invoke(error) as Int
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        if (!ErrorHandler.isWrongPinError(errorCode)) {
            // Example: a code of 9600 that isWrongPinError and isTokenInvalidError both reject
            // fails this test and drops to handleLoginError at the end.
            if (!ErrorHandler.isTokenInvalidError(errorCode) && errorCode != 10000 && errorCode != 9600 && errorCode != 30000) {
                if (errorCode == 90004) {
                    openCreateNewPinScreen()
                    return
                }
                val reportedCode = try {
                    var method = ReflectionHelper.methodCache.get(839014475)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionHelper.loadClass(63 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 6617).toChar(), 1493 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>)
                            .getMethod("IconCompatParcelizer")
                        ReflectionHelper.methodCache.put(839014475, method)
                    }
                    (method as Method).invoke(error) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                showLoginError(showBackButton, reportedCode)
                return
            }
        }
        handleLoginError(error)
    }

    /**
     * Resets the login screen after a failure, clears the session for every error, then chooses
     * between the token-invalid flow and generic handling.
     */
    internal fun handleLoginError(error: Exception) {
        val fragmentManager = supportFragmentManager
        if (mediaItemFlag) {
            fragmentManager.read(null, -1, 0)
        }
        // Looks in R.id.container; only a LoginFragment found there gets its input cleared and,
        // for a wrong-PIN code, the wrong-PIN error.
        val fragment = fragmentManager.findFragmentById(R.id.container)
        val loginFragment = fragment as? LoginFragment
        if (loginFragment != null) {
            (loginFragment.binding as FragmentLoginBinding).pinInput.setText("")
            loginFragment.clearPin()
            val errorCode = try {
                var method = ReflectionHelper.methodCache.get(839014475)
                if (method == null) {
                    method = (ReflectionHelper.loadClass(62 - TextUtils.indexOf("", "", 0), ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 6618).toChar(), 1493 - ImageFormat.getBitsPerPixel(0)) as Class<*>)
                        .getMethod("IconCompatParcelizer")
                    ReflectionHelper.methodCache.put(839014475, method)
                }
                (method as Method).invoke(error) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            if (ErrorHandler.isWrongPinError(errorCode)) {
                LoginFragment.showWrongPinError(loginFragment)
            }
        }
        MainApplication.get(this).setSession(null)
        val errorCode = try {
            var method = ReflectionHelper.methodCache.get(839014475)
            if (method == null) {
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                method = (ReflectionHelper.loadClass(62 - TextUtils.getCapsMode("", 0, 0), ((if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 6618).toChar(), TextUtils.indexOf("", "", 0, 0) + 1494) as Class<*>)
                    .getMethod("IconCompatParcelizer")
                ReflectionHelper.methodCache.put(839014475, method)
            }
            (method as Method).invoke(error) as Int
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Needs both the code and the feature flag; then the token is cleared, a
        // "tokenStatusChanged" intent is written for listeners, and the token error shows the raw
        // exception message instead of ErrorHandler's handling.
        if (ErrorHandler.isTokenInvalidError(errorCode)) {
            if (FeatureFlags.isTokenInvalidationEnabled()) {
                (applicationContext as MainApplication).clearToken()
                setSchema.write(this).write(Intent("tokenStatusChanged"))
                (applicationContext as MainApplication).navigator().tokenErrorHandler(this).showTokenError(error.message)
                return
            }
        }
        // Reached by any other code, and by a token-invalid code while the flag is off.
        ErrorHandler.handleError(this, error)
    }

    /**
     * Closes the activity after the base class has handled the result, whether or not login
     * succeeded.
     */
    override fun onLoginFinished(isSuccessful: Boolean, timeOffset: Int?, response: LoginResponse?, serverResponse: String?) {
        super.onLoginFinished(isSuccessful, timeOffset, response, serverResponse)
        finish()
    }

    /**
     * Unlike handleLoginError, the token-invalid branch here needs no feature flag and shows the
     * user-facing message, and every branch ends with the "login:failed" analytics state.
     */
    override fun onLoginError(error: Exception) {
        var message = ErrorHandler.toUserFacingError(this, error).message
        val errorCode = try {
            var method = ReflectionHelper.methodCache.get(839014475)
            if (method == null) {
                method = (ReflectionHelper.loadClass(Color.blue(0) + 62, (TextUtils.lastIndexOf("", '0') + 6619).toChar(), KeyEvent.keyCodeFromString("") + 1494) as Class<*>)
                    .getMethod("IconCompatParcelizer")
                ReflectionHelper.methodCache.put(839014475, method)
            }
            (method as Method).invoke(error) as Int
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        if (ErrorHandler.isTokenInvalidError(errorCode)) {
            MainApplication.get(this).clearToken()
            setSchema.write(this).write(Intent("tokenStatusChanged"))
            searchResultReceiver.value.showTokenError(message)
        } else if (errorCode == 90004) {
            openCreateNewPinScreen()
        } else {
            // The base handler runs first; then a wrong-PIN code marks the fragment found under
            // the "LoginFragment" tag set in onCreateContent, and the session is cleared.
            super.onLoginError(error)
            val reportedCode = try {
                var method = ReflectionHelper.methodCache.get(839014475)
                if (method == null) {
                    method = (ReflectionHelper.loadClass(61 - MotionEvent.axisFromString(""), (TextUtils.indexOf("", "") + 6618).toChar(), 1494 - View.combineMeasuredStates(0, 0)) as Class<*>)
                        .getMethod("IconCompatParcelizer")
                    ReflectionHelper.methodCache.put(839014475, method)
                }
                (method as Method).invoke(error) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            if (ErrorHandler.isWrongPinError(reportedCode)) {
                val fragment = supportFragmentManager.findFragmentByTag("LoginFragment") as LoginFragment?
                if (fragment != null) {
                    LoginFragment.showWrongPinError(fragment)
                }
            }
            MainApplication.get(this).setSession(null)
        }
        // A null message becomes an empty string so the crmb.error value is never null.
        if (message == null) {
            message = ""
        }
        AnalyticsTracker.trackState(this, "login:failed", listOf(KeyValue("crmb.loginStatus", "NOT LOGGED IN"), KeyValue("crmb.error", message), KeyValue("crmb.error.event", "1")))
    }

    internal fun openCreateNewPinScreen() {
        FragmentNavigation.replaceFragment(this, binding.fragmentContainer.id, CreateNewSecurityPinFragment.newInstance(false, true), true, "CreateNewSecurityPinFragment")
    }

    override fun onNewPinCreated(pin: String) {
        val loginFragment = supportFragmentManager
        loginFragment.read(loginFragment.MediaItem(null, -1, 0), false)
        resetLoginState()

        // Order matters: the old PIN must move into itemReceiver before description is
        // overwritten, so the request carries both; description must already have been set by
        // onPinEntered.
        this.itemReceiver = this.description
        this.description = pin
        // An existing login session makes login skip the push path and go straight to the base
        // login.
        login(false, (applicationContext as MainApplication).hasLoginSession(), pin)
    }

    override fun getLayoutId(): Int {
        return 2131558440
    }

    companion object {
        fun createIntent(context: Context, isTokenExpired: Boolean, reason: String?): Intent {
            return createLoginIntent(context, isTokenExpired, false, reason)
        }

        /**
         * The target class comes from the navigator, so a subclass can be started; isTokenExpired
         * is stored under "ib", which this activity reads as isPreLogin, and reason under
         * "startingScreen", which this class does not read.
         */
        fun createLoginIntent(context: Context, isTokenExpired: Boolean, failedToActivateCard: Boolean, reason: String?): Intent {
            val activityClass = MainApplication.get(context).navigator().loginActivityClass()
            return Intent(context, activityClass).putExtra("ib", isTokenExpired).putExtra("ftar", failedToActivateCard).putExtra("startingScreen", reason)
        }

        fun createPushIntent(context: Context, pushData: ArrayList<KeyValue>): Intent {
            val activityClass = MainApplication.get(context).navigator().loginActivityClass()
            // Fixes "ib" to false so the online token flow runs, and passes push data under
            // "mtpd", which sends login down the push path when the list is non-empty.
            return Intent(context, activityClass).putExtra("ib", false).putParcelableArrayListExtra("mtpd", pushData)
        }
    }
}
