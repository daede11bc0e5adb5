package o

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.widget.ProgressBar
import app.HomeScreenProvider
import app.LaunchActivity
import app.PageService
import app.TrackedPageService
import common.AppRegistry
import common.AppSettings
import common.DatabaseConfig
import common.SqlOpenHelper
import core.AppComponentHolder
import core.JsonRpcClient
import core.LanguageSettings
import core.PreLoginConfiguration
import core.ServerConnection
import hr.telleza.android.muci.ae.prelogin.SplashScreenActivity
import hr.telleza.android.muci.ui.database.POIDatabase
import hr.telleza.android.muci.ui.database.POIDatabase_Impl
import java.security.MessageDigest
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The application: starts the dependency container the screens resolve their components from and
 * holds the app's preferences.
 */
open class MainApplication : Application(), AppComponentHolder, ClientProvider, LanguageSettings, DialogProvider, ServiceProvider {

    private val appComponent = object : AppComponentHolder.AppComponent {
        override fun mainActivityClass() = LaunchActivity::class.java
        override fun launchActivityClass() = SplashScreenActivity::class.java
        override fun languageSettingsFragment() = LanguageSettingsFragment()
    }

    override fun appComponent(): AppComponentHolder.AppComponent = appComponent

    // One connection for the app, so the session the server hands out goes back with the next calls.
    private val rpcClient by lazy { ServerConnection.fromSettings(this) }

    override fun rpcClient(): JsonRpcClient = rpcClient

    /** The branches and ATMs the map was given, kept between runs: one database for the app. */
    val poiDatabase: POIDatabase by lazy {
        POIDatabase_Impl().apply { init(DatabaseConfig(this@MainApplication, "poi.db", SqlOpenHelper.Factory.FRAMEWORK)) }
    }

    // An async group's data comes through the app's server connection, by the call its name gives.
    override fun getService(type: kotlin.reflect.KClass<*>, name: String): Any = when (type) {
        GroupRepository::class -> RpcGroupRepository(rpcClient, name)
        else -> throw IllegalArgumentException("No service ${type.simpleName}")
    }

    private val dialogFactory = DialogFactory()

    override fun dialogFactory(): DialogFactory = dialogFactory

    /** When the home-screen widget was last updated (ms since the epoch); 0 before the first update. */
    fun recordUpdateTime(time: Long) {
        getPreferences().edit().putLong("WIDGET_UPDATE_TIME", time).apply()
    }

    fun lastUpdateTime(): Long = getPreferences().getLong("WIDGET_UPDATE_TIME", 0L)

    /** Text scaled up by the system is laid out at scale 1 where fixed heights must hold it. */
    fun shouldResetFontScale(): Boolean = resources.configuration.fontScale > 1f

    /** The download id push messages are addressed to: the current one, or the one before it. */
    fun getDownloadId(current: Boolean): String? =
        getPreferences().getString(if (current) "DOWNLOAD_ID" else "PREVIOUS_DOWNLOAD_ID", null)

    private val notificationRegistry = NotificationRegistry()

    fun getNotificationRegistry(): NotificationRegistry = notificationRegistry

    /** The web address of the meeting set-up pages (setting `meeting_url`); null when there is none. */
    fun meetingUrl(): String? = getString(R.string.meeting_url).ifBlank { null }

    fun isPushEnabled(default: Boolean): Boolean = getPreferences().getBoolean("PUSH_ENABLED", default)

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(foreground)
        getPreferences().getString(CUSTOM_LANGUAGE, null)?.let { applyLanguage(it) }
        startKoin {
            androidContext(this@MainApplication)
            modules(module {
                single { AppSettings(androidContext()) }
                single<ActivityProvider> { ActivityProvider { appComponent.mainActivityClass() } }
                single<HomeScreenProvider> { HomeScreenProvider { appComponent.mainActivityClass() } }
                single<PageService> { TrackedPageService(androidContext()) }
                single<SettingsKeys> { SettingsKeys { key -> RequestParam(key, getPreferences().getString(key, null)) } }
                single<LogBytesSink> { LogBytesSink.Tracker(androidContext()) }
                single<ConfigEntry> { LanguageConfigEntry(PreLoginConfiguration(this@MainApplication, resources)) }
                factory { LanguageEvents(androidContext()) }
                single { PoiDetailsTokens() }
                viewModel { params -> ContactSearchViewModel(params.get(), this@MainApplication) }
                single { app.EventLogger() }
                single<ElementFactory> { ElementRegistry }
                factory { (host: PresenterContext, element: shared.AnimationElement) -> shared.AnimationViewModel(host, element) }
                single { WalletSdkKey() }
                single { WalletClientKey() }
                single { shared.CreditCardMaskProvider<shared.CreditCardPickerItem>() }
                single { MarkupStyles() }
                single { common.WebViewBridge() }
                single<SessionController> { InactivityTimer.getInstance(androidContext()) }
                viewModel { params -> MetadataProvider(params.getOrNull()) }
                // Parameters: change-language, banking and prelogin flags (LanguageSettingsFragment).
                factory { params -> LanguageState(isLogged(), params.get<Boolean>(1), params.get<Boolean>(2), get(), get()) }
            })
            // The first commit's modules.
            modules(appModule, ComponentModule.provideModule().module, userIdModule.module, write().module, serviceGraph)
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    /**
     * Starts the app's flow over: the public home screen opens and every screen of the task below
     * it closes.
     */
    fun startOver(activity: Activity) {
        activity.startActivity(Intent(activity, appComponent.mainActivityClass()))
        activity.finishAffinity()
    }

    fun getPreferences(): PreferenceStore =
        Preferences(getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE))

    private class Preferences(prefs: SharedPreferences) : PreferenceStore, SharedPreferences by prefs

    /** A stored value that could not be read as the type asked for: reported, the default is used. */
    fun handleException(e: Exception) {
        ErrorReporter.report(e)
    }

    // Fingerprint use as the settings screens keep it ("true"/"false" under fingerprint/...): the
    // old flags of login (0), payment signing (FngSg), token (1) and token payment (FngSg1).
    fun setFingerprintSetting0(enabled: Boolean) = putSetting("fingerprint/login", enabled)

    fun setFingerprintSettingFngSg(enabled: Boolean) = putSetting("fingerprint/payment", enabled)

    fun setFingerprintSetting1(enabled: Boolean) = putSetting("fingerprint/token", enabled)

    fun setFingerprintSettingFngSg1(enabled: Boolean) = putSetting("fingerprint/tokenPayment", enabled)

    private fun putSetting(key: String, enabled: Boolean) {
        getPreferences().edit().putString(key, enabled.toString()).apply()
    }

    /** Where the fingerprint state the user left is recorded. */
    fun fingerprintStore(): FingerprintStore = FingerprintStore(getPreferences())

    /** The state of fingerprint use once both options of banking ([forLogin]) or of the token are off. */
    fun fingerprintError(forLogin: Boolean): FingerprintError =
        if (forLogin) FingerprintError.BANKING_DISABLED else FingerprintError.TOKEN_DISABLED

    enum class FingerprintError { BANKING_DISABLED, TOKEN_DISABLED }

    class FingerprintStore(private val prefs: SharedPreferences) {
        fun editor(): Editor = Editor()

        inner class Editor {
            fun save(error: String) {
                prefs.edit().putString(KEY, error).apply()
            }
        }

        private companion object {
            const val KEY = "fingerprintError"
        }
    }

    /** Login state and customer of the session, as the trackers report them; set by the login flow. */
    var logged: Boolean = false
    var customer: String? = null

    fun isLogged(): Boolean = logged

    /** The dark theme the user chose (off until chosen). */
    fun isDarkMode(): Boolean = getPreferences().getBoolean("DARK_MODE", false)

    /** Applies the dark (or light) theme to the app's screens; with [save] it is kept as the user's choice. */
    fun applyTheme(save: Boolean, dark: Boolean) {
        if (save) getPreferences().edit().putBoolean("DARK_MODE", dark).apply()
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(
            if (dark) androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES else androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    fun customerId(): String? = customer

    // The country's parsers the segmented scan reads its values with.
    fun parserProvider(): ParserProvider = ParserProvider()

    /** Debuggable builds may log what the trackers send. */
    fun isLogEnabled(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun language(): String = resources.configuration.locales[0].language

    /** The language the user chose (kept in the preferences), else the one the app runs in. */
    override fun currentLanguage(): String = getPreferences().getString(CUSTOM_LANGUAGE, null) ?: language()

    /** Keeps the chosen language and switches the app to it. */
    override fun setCurrentLanguage(languageCode: String) {
        getPreferences().edit().putString(CUSTOM_LANGUAGE, languageCode).putBoolean("LanguageSet", true).apply()
        applyLanguage(languageCode)
    }

    fun currentLocale(): Locale = Locale(currentLanguage())

    /** The app's view-model factory (the date input, o.DatePickerEditText, reads it). */
    val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(this)

    /** The context with the app's chosen language, for screens to run in. */
    fun localized(base: Context): Context =
        getPreferences().getString(CUSTOM_LANGUAGE, null)?.let {
            base.createConfigurationContext(Configuration(base.resources.configuration).apply { setLocale(Locale(it)) })
        } ?: base

    private fun applyLanguage(languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun createDialog(context: Context, cancelable: Boolean, title: String?): Dialog =
        Dialog(context).apply {
            setCancelable(cancelable)
            title?.let { setTitle(it) }
            setContentView(ProgressBar(context))
        }

    /** Whether the device is secured with a screen lock (the login screen warns when it is not). */
    fun passesConfigCheck(): Boolean = getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true

    fun appName(): String = applicationInfo.loadLabel(packageManager).toString()

    fun appInfo(): AppInfo = AppInfo(this)

    fun biometrics(): Biometrics = Biometrics(this)

    class AppInfo(private val context: Context) {
        fun appVersion(): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /** Fingerprint hardware of the device. */
    class Biometrics(private val context: Context) {
        fun isSupported(): Boolean =
            context.getSystemService(FingerprintManager::class.java)?.isHardwareDetected == true
    }

    /** The session the last login opened; null when logged out. */
    private var session: LoginResponse? = null

    fun setSession(session: LoginResponse?) {
        this.session = session
    }

    fun hasLoginSession(): Boolean = session != null

    fun currentSession(): LoginResponse? = session

    /** Whether the app came back to the front after all its screens had gone to the background. */
    fun isResumedFromBackground(): Boolean = foreground.resumed

    private val foreground = Foreground()

    private class Foreground : ActivityLifecycleCallbacks {
        private var started = 0
        var resumed = false

        override fun onActivityStarted(activity: Activity) {
            started++
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) resumed = true
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** Whether the login now started is the banking one; its session token; the login type chosen. */
    var sessionActive: Boolean = false
    var sessionToken: String? = null
    var loginType: String? = null

    /** Removes the activated token (the server reported it invalid): the app is no longer activated. */
    fun clearToken() {
        getPreferences().edit().remove("hr.telleza.android.TOKEN_ACTIVATED").apply()
    }

    /** A PIN in the one-way form a second entry is compared in (SHA-256, hex), never the PIN itself. */
    fun encodePin(pin: SecureString): String =
        MessageDigest.getInstance("SHA-256").digest(pin.toString().toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    fun navigator(): AppRegistry.Navigation = AppRegistry.getInstance(this).navigation()

    /** A screen told of the m-token's unlock (o.SecureActivity), held weakly. */
    interface ActivityListener {
        fun onUnlockResult(isSuccessful: Boolean)
    }

    private var activityListener: java.lang.ref.WeakReference<ActivityListener>? = null

    fun setActivityListener(listener: java.lang.ref.WeakReference<ActivityListener>?) {
        activityListener = listener
    }

    /** The token the app holds now: the session's token, gone once the session ends. */
    fun currentToken(): String? = sessionToken

    /** Opens the m-token's screen (o.TokenActivity) from the given activity, with the extras given. */
    fun openTokenScreen(activity: Activity, extras: Bundle? = null) {
        activity.startActivity(Intent(activity, TokenActivity::class.java).apply { extras?.let { putExtras(it) } })
    }

    companion object {
        /** Where the chosen language is kept (AppPreferences reads it as the custom language). */
        private const val CUSTOM_LANGUAGE = "Custom.Language"

        @JvmStatic
        fun from(context: Context): MainApplication = context.applicationContext as MainApplication

        @JvmStatic
        fun get(context: Context): MainApplication = from(context)
    }
}
