package hr.telleza.android.muci.ui.appwidget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.view.KeyEvent
import android.view.MenuInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.PopupMenu
import android.widget.RemoteViews

import com.fasterxml.jackson.databind.ObjectMapper

import hr.telleza.android.jimba.mUCI.si.R
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.FastCheck
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.FastCheckData

import java.lang.reflect.Method

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import o.ActionResult
import o.AccountRequest
import o.AccountsFetcher
import o.ActivityProvider
import o.AppHost
import o.AppServices
import o.BitmapConverter
import o.ClientProvider
import o.CurrencyExchangeAction
import app.FeatureFlags
import o.MainApplication
import o.LocationAction
import o.LogBytesSink
import o.AmountFormatter
import o.ReflectionCache
import o.SettingsKeys
import o.WidgetAction
import org.koin.core.component.get

/**
 *
 * A widget which provides a dynamic view for the Home screen.
 *  This class provides the following callback methods:
 *      [AppWidgetProvider.onUpdate]
 *      [AppWidgetProvider.onAppWidgetOptionsChanged]
 *      [AppWidgetProvider.onEnabled]
 *      [AppWidgetProvider.onDisabled]
 *      [AppWidgetProvider.onReceive]
 *  These methods are just for convenience when handling the discrete events in the widget lifecycle.
 *  All of these callback methods are
 *  [BroadcastReceiver][android.content.BroadcastReceiver] broadcasts and handled in [AppWidgetProvider.onReceive].
 *  The most important callback is [AppWidgetProvider.onUpdate],
 *  which is called each time an widget is added to the Home screen,
 *  and at intervals defined by the widget's android:updatePeriodMillis attribute.
 *
 */
class FastCheckWidget: AppWidgetProvider(), AppHost  {

    /**
     * These are resolved lazily because a receiver instance is created per broadcast, and most
     * broadcasts use only some of them.
     */
    private val activityProvider: ActivityProvider by lazy(AppServices.lazyMode()) { get() }
    private val settingsKeys: SettingsKeys by lazy(AppServices.lazyMode()) { get() }
    private val hostActivity: LogBytesSink by lazy(AppServices.lazyMode()) { get() }
    override val stateHolder
        get() = AppServices.stateFactory().read()
    private var labelTextSize: Int = 0
    private var smallTextSize: Int = 0

    /**
     * Called to update the widget views
     * @param context the application's context
     * @param appWidgetManager manages non-Launcher host widget data and informs the host of changes to the widget state.
     * A widget is identified by an instance of AppWidgetProviderInfo
     * @param appWidgetIds   The appWidgetIds for which an update is needed.
     * Note that this may be all of the AppWidget instances for this provider,
     * or just a subset of them. This parameter describes the IDs of all widgets which belong to this provider
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray) {
        // onUpdate also runs from requestUpdate and clearDataAndUpdate broadcasts, not only on the
        // system schedule. The time recorded next is what onReceive compares against to throttle
        // the alarm-driven refresh.
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        (context.applicationContext as MainApplication).recordUpdateTime(System.currentTimeMillis())

        // get instance of a widget view
        val views = RemoteViews(context.packageName, 2131558449)

        views.setOnClickPendingIntent(R.id.btnRefresh, actionPendingIntent(context, R.id.btnRefresh))

        val config = Configuration(context.resources.configuration)

        // Load current language into configuration
        config.setLocale((context.applicationContext as MainApplication).currentLocale())

        // When requested, text is laid out at scale 1 so the fixed cell heights used for resizing
        // still fit.
        if ((context.applicationContext as MainApplication).shouldResetFontScale())
            config.fontScale = 1f

        // This has to run before any getString call below, or the widget texts would use the
        // system locale instead of the app's chosen one.
        context.resources.updateConfiguration(config, context.resources.displayMetrics)


        // Start update views
        views.setTextViewText(R.id.widgetName, context.getString(2131887522))

        val prefs = MainApplication.from(context).getPreferences()

        // A missing value selects the empty state. A value that cannot be parsed makes readValue
        // throw, and then no update is pushed.
        val json: String? = prefs.getString("FAST_CHECK_DATA", null)
        json?.let {
            val mapper = ObjectMapper()
            val fastCheck = mapper.readValue(it, FastCheck::class.java)
            // Sizes are read here because formatAccount is only called in this branch and depends
            // on them.
            labelTextSize = context.resources.getDimensionPixelSize(2131165880)
            smallTextSize = context.resources.getDimensionPixelSize(2131165879)

            // Stored so that onAppWidgetOptionsChanged, which does not parse the JSON, knows how
            // many account rows actually have content.
            prefs.edit().putInt("ACCOUNTS_COUNT", fastCheck.data.size).apply()

            views.setViewVisibility(R.id.btnRefresh, View.VISIBLE)

            views.setViewVisibility(R.id.progress, View.GONE)
            views.setViewVisibility(R.id.emptyMessage, View.GONE)
            views.setViewVisibility(R.id.divider, View.VISIBLE)

            // Fill the views
            val cellsCount = prefs.getInt("CELLS_COUNT", 0)
            // Only the first three entries are shown. Any further entries are ignored, but they
            // still count toward ACCOUNTS_COUNT. If data is empty, the account views keep whatever
            // visibility the layout gives them.
            fastCheck.data.forEachIndexed { index, fastCheckData ->
                when (index) {
                    // The first entry resets rows 2 and 3 to GONE. The later cases then re-show
                    // them only when the stored cell count allows it.
                    0 -> {
                        views.setTextViewText(R.id.account1, formatAccount(fastCheckData))
                        views.setViewVisibility(R.id.account1, View.VISIBLE)
                        views.setViewVisibility(R.id.account2, View.GONE)
                        views.setViewVisibility(R.id.account3, View.GONE)

                    }
                    1 -> {
                        views.setTextViewText(R.id.account2, formatAccount(fastCheckData))
                        // CELLS_COUNT comes from onAppWidgetOptionsChanged and is 0 until the
                        // widget has been resized once. With 0, only the first account is shown.
                        if (cellsCount > 2)
                            views.setViewVisibility(R.id.account2, View.VISIBLE)
                    }
                    2 -> {
                        views.setTextViewText(R.id.account3, formatAccount(fastCheckData))
                        if (cellsCount >= 3)
                            views.setViewVisibility(R.id.account3, View.VISIBLE)
                    }
                }
            }

            // Start: set buttons
            val menu = PopupMenu(context, null).menu
            MenuInflater(context).inflate(2131623941, menu)
            // Buttons are rebuilt on every update. Without clearing first, each update would
            // append another copy of the menu.
            views.removeAllViews(R.id.widgetMenu)
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // The ATM button is skipped entirely when the feature flag is off, so no
                // PendingIntent is created for it.
                if (item.itemId == R.id.widgetFindATM && !FeatureFlags.isAtmEnabled())
                    continue
                val buttonView = RemoteViews(context.packageName, 2131558633)
                buttonView.setTextViewText(com.microblink.library.R.id.text, item.title)
                buttonView.setImageViewBitmap(com.microblink.library.R.id.icon, BitmapConverter.toBitmap(item.icon))
                buttonView.setOnClickPendingIntent(R.id.btnWidget, actionPendingIntent(context, item.itemId))
                views.addView(R.id.widgetMenu, buttonView)
            }
        } ?: run {
            // If there is no data set empty state views
            views.setOnClickPendingIntent(R.id.emptyMessage, actionPendingIntent(context, R.id.emptyMessage))
            views.setViewVisibility(R.id.emptyMessage, View.VISIBLE)

            // Used when empty view is displayed
            views.setViewVisibility(R.id.btnRefresh, View.VISIBLE)

            views.setViewVisibility(R.id.progress, View.GONE)

            views.setViewVisibility(R.id.account1, View.GONE)
            views.setViewVisibility(R.id.account2, View.GONE)
            views.setViewVisibility(R.id.account3, View.GONE)

            views.setViewVisibility(R.id.divider, View.GONE)

            views.removeAllViews(R.id.widgetMenu)

            // A missing setting reads as "", which selects the second message. Any casing of
            // "true" selects the first.
            views.setTextViewText(R.id.emptyMessage, context.getString(
                    if (prefs.getString("settings/widgetEnabled", "").equals("true", ignoreCase = true))
                        2131887520
                    else 2131887521
            ))
        }

        // With a null manager the views are built but never pushed.
        appWidgetManager?.updateAppWidget(appWidgetIds, views)
    }

    /**
     * Called when this type of widget first starts.
     * @param context the application's context
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        context?.run {
            // Refreshes right away. The first alarm fires only after one full interval.
            requestUpdate(this)

            (getSystemService(Context.ALARM_SERVICE) as AlarmManager).apply {
                // Inexact repeating on ELAPSED_REALTIME does not wake the device, so an alarm due
                // during sleep is delivered after wake-up.
                val interval = AlarmManager.INTERVAL_HOUR

                // Setup the alarm manager to request update the widget after set interval
                setInexactRepeating(
                        AlarmManager.ELAPSED_REALTIME,
                        SystemClock.elapsedRealtime() + interval,
                        interval,
                        alarmPendingIntent(this@run)
                )
            }
        }
    }

    /**
     * Called when this type of widget instances are disabled
     * @param context the application's context
     */
    override fun onDisabled(context: Context) {
        // Cancelling works because alarmPendingIntent builds an Intent with the same request code,
        // target and action as the one scheduled in onEnabled.
        super.onDisabled(context)

        // Cancel alarm manager
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarmPendingIntent(context))
    }

    /**
     * Creates the PendingIntent that broadcasts the given action to this widget.
     * The action is also used as the request code, so every action gets its own PendingIntent.
     * @param context the application's context
     * @param action the Intent Action
     */
    private fun actionPendingIntent(context: Context, action: Int) =
            PendingIntent.getBroadcast(
                    context,
                    action,
                    Intent(context, this::class.java)
                            .apply { putExtra("EXTRA_ACTION", action) },
                    if (Build.VERSION.SDK_INT >= 23)
                        PendingIntent.FLAG_IMMUTABLE
                    else 0
            )

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // check if update request is coming from in app widget update
        if (intent.action == "hr.telleza.android.muci.ui.appwidget.UPDATE_WIDGET") {
            // The hourly alarm only forces a refresh when more than 30 minutes have passed since
            // the last onUpdate. This way an update triggered elsewhere, for example from the app,
            // postpones the next one.
            val diff = System.currentTimeMillis() - (context.applicationContext as MainApplication).lastUpdateTime()
            // if at least half an hour passed request update
            if (diff > AlarmManager.INTERVAL_HALF_HOUR) {
                requestUpdate(context)
                // Returning is the only exit here. When the throttle check fails, the broadcast is
                // dropped with nothing else done.
                return
            }
        } else {
            // A default of 0 matches none of the ids below, so a broadcast without this extra
            // falls through every branch and does nothing.
            val action = intent.getIntExtra("EXTRA_ACTION", 0)

            if (action == R.id.widgetInstantPay) {
                val widgetAction = ActionResult().apply {
                    route = "dash/instantPaymentScan"
                }
                startWidgetActivity(context, widgetAction)
                hostActivity.onInstantPayClicked()
            } else if (action == R.id.widgetmCash) {
                val widgetAction = ActionResult().apply {
                    route = "dash/walletMCash"
                }
                startWidgetActivity(context, widgetAction)
                hostActivity.onMCashClicked()
            } else if (action == R.id.widgetFindATM) {
                val widgetAction = LocationAction().apply {
                    route = "lbs"
                }
                startWidgetActivity(context, widgetAction)
                hostActivity.onFindAtmClicked()
            } else if (action == R.id.widgetAnalytics) {
                val widgetAction = ActionResult().apply {
                    route = "dash/analytics"
                }
                startWidgetActivity(context, widgetAction)
                hostActivity.onAnalyticsClicked()
            } else if (action == R.id.widgetNewPayment) {
                val widgetAction = ActionResult().apply {
                    route = "dash/newBeneficiary"
                }
                startWidgetActivity(context, widgetAction)
                hostActivity.onNewPaymentClicked()
            } else if (action == R.id.widgetTemplates) {
                val widgetAction = ActionResult().apply {
                    route = "dash/templates"
                }
                startWidgetActivity(context, widgetAction)
                hostActivity.onTemplatesClicked()
            } else if (action == R.id.widgetScanQR) {
                val widgetAction = ActionResult().apply {
                    route = "dash/scanQR"
                }
                startWidgetActivity(context, widgetAction)
                hostActivity.onScanQrClicked()
            } else if (action == R.id.widgetCurrencyExchange) {
                val widgetAction = CurrencyExchangeAction().apply {
                    route = "action/exchangeRate"
                }

                startWidgetActivity(context, widgetAction)

                hostActivity.onCurrencyExchangeClicked()
            } else if (action == R.id.btnRefresh) {
                // Requests an update to be scheduled as soon as possible
                loadAccounts(context, settingsKeys.encode("settings/widgetAccounts"))

                // Show progress
                with(RemoteViews(context.packageName, 2131558449)) {
                    // updateAppWidget replaces the whole view set for every instance with this
                    // partial one. The full layout comes back on the next onUpdate.
                    setViewVisibility(R.id.progress, View.VISIBLE)
                    setViewVisibility(R.id.btnRefresh, View.GONE)

                    // Request update to update after setting the views VISIBLE/GONE
                    AppWidgetManager.getInstance(context).updateAppWidget(
                            ComponentName(context, FastCheckWidget::class.java),
                            this
                    )
                }
                // The refresh itself runs asynchronously in loadAccounts. Progress stays visible
                // until a later onUpdate rebuilds the views.
                hostActivity.onRefreshClicked()
            } else if (action == R.id.emptyMessage) {
                val widgetAction = ActionResult().apply {
                    route = "dash/widgetSettings"
                }
                startWidgetActivity(context, widgetAction)
            }
        }
    }

    /**
     * Starts an Activity and notifies it about the user action in the widget
     * @param action - the user action
     */
    private fun startWidgetActivity(context: Context, action: WidgetAction) {
        val intent = Intent(context, activityProvider.activityClass()).apply {
            // CLEAR_TASK together with NEW_TASK discards any existing task, so every widget action
            // starts from a fresh activity stack.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Every WidgetAction passed here must also be Parcelable, or this cast throws.
            putExtra("EXTRA_WIDGET_ACTION", action as Parcelable)
        }
        context.startActivity(intent)
    }

    /**
     * Called in every situation to create the same formatted string
     * @param fastCheckData the Object that contains the information we want to show in the widget
     */
    private fun formatAccount(fastCheckData: FastCheckData): SpannableStringBuilder {
        val formatter = AmountFormatter.format(fastCheckData.format)
        val amount = formatter.format(fastCheckData.balance)

        val label = fastCheckData.label
        val text = "${label}\n${amount}${fastCheckData.format.suffix}"
        return SpannableStringBuilder(text).apply {
            // The size spans rely on the text layout being "label, newline, amount, suffix".
            // Changing the template in the line above shifts every offset here.
            setSpan(AbsoluteSizeSpan(labelTextSize), 0, label.lastIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // For example, label "Main" (lastIndex 3) with amount "1,234.56" and dec 2 gives the
            // small span [5, 11). That range covers "1,234." and leaves out the decimal digits.
            setSpan(AbsoluteSizeSpan(smallTextSize), label.lastIndex + 2, label.lastIndex + 2 + amount.length - fastCheckData.format.dec, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // Set absolute size span to the rest of the string
            setSpan(AbsoluteSizeSpan(labelTextSize), label.lastIndex + 2 + amount.length - fastCheckData.format.dec + 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // Bold covers everything after the newline: the amount and the suffix.
            setSpan(StyleSpan(Typeface.BOLD), label.lastIndex + 2, length, 0)
        }
    }

    /**
     * Called when the widget is resized
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {

        val prefs = MainApplication.from(context).getPreferences()

        val accountCount = prefs.getInt("ACCOUNTS_COUNT", 0)

        val rv = RemoteViews(context.packageName, 2131558449)
        val maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        // With no max height in the options the value is 0. For example, a 210 dp height gives 3
        // cells, and 150 dp gives 2.
        val cellsNumbers = maxHeight / 70 // divide the height by the height of a cell

        // Stored before the layout is touched so that the next onUpdate applies the same row
        // limit.
        prefs.edit().putInt("CELLS_COUNT", cellsNumbers).apply()

        // Below 2 cells no branch matches and row visibility is left as it was.
        when {
            // Rows are only changed when the account behind them exists, so an empty row is never
            // made visible.
            cellsNumbers == 2 -> {
                if (accountCount > 1) {
                    rv.setViewVisibility(R.id.account2, View.GONE)
                }
                if (accountCount > 2) {
                    rv.setViewVisibility(R.id.account3, View.GONE)
                }
            }
            cellsNumbers == 3 -> {
                if (accountCount > 1) {
                    rv.setViewVisibility(R.id.account2, View.VISIBLE)
                }
                if (accountCount > 2) {
                    rv.setViewVisibility(R.id.account3, View.GONE)
                }
            }
            cellsNumbers >= 4 -> {
                if (accountCount > 1) {
                    rv.setViewVisibility(R.id.account2, View.VISIBLE)
                }
                if (accountCount > 2) {
                    rv.setViewVisibility(R.id.account3, View.VISIBLE)
                }
            }
        }
        // update the widget
        appWidgetManager.updateAppWidget(appWidgetId, rv)
    }

    companion object {

        private const val LOOKUP_SEED = 101

        private val lookupNames: ByteArray = byteArrayOf(92, -53, -65, 98, 1, 31, -11, 33, -64, 63,
                25, 17, 1, 14, 5, -55, 31, 48, 17, 2, 7, 23, 21, -31, 45, 15, -3, 21)

        /**
         * Decodes a name from [lookupNames] and stores it in the first slot of [result]
         */
        private fun decodeLookupName(lengthKey: Short, offsetKey: Byte, startKey: Byte, result: Array<Any?>) {
            // Each output byte is the previous byte plus the next table entry minus 10. The length
            // and starting position are both derived from the key arguments.
            var index = 21 - offsetKey * 18
            val length = 19 - lengthKey * 12
            val table: ByteArray? = lookupNames
            var current = startKey * 6 + 100
            val decoded = ByteArray(length)
            val last = length - 1
            var position: Int
            if (table == null) {
                position = 0
                current = index + last - 10
            } else {
                position = 0
            }
            while (true) {
                index++
                decoded[position] = current.toByte()
                if (position == last) {
                    // The bytes are decoded with the high byte set to 0, so each byte maps to one
                    // character.
                    result[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                position++
                current = current + table!![index] - 10
            }
        }

        /**
         * Broadcasts an update request to all instances of this widget
         * @param context the application's context
         */
        fun requestUpdate(context: Context) {
            // If no instance is placed, the id array is empty and the broadcast updates nothing.
            Intent(context, FastCheckWidget::class.java)
                    .apply {
                        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                                AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, FastCheckWidget::class.java)))
                    }
                    .also { context.sendBroadcast(it) }
        }

        /**
        * Removes the stored account data and updates the widget
        * in order to display cleared account data
        * @param context the application's context
        */
        fun clearDataAndUpdate(context: Context) {
            // Removing the data and then broadcasting makes onUpdate take the empty-state branch
            // for all placed instances.
            MainApplication.from(context).getPreferences().edit().remove("FAST_CHECK_DATA").apply()
            Intent(context, FastCheckWidget::class.java)
                    .apply {
                        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                                AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, FastCheckWidget::class.java)))
                    }
                    .also { context.sendBroadcast(it) }
        }


        /**
         * The [AlarmManager][android.app.AlarmManager] provides access to the system alarm services.
         * These allow you to schedule your application to be run at some point in the future.
         * When an alarm goes off, the [Intent] that had been registered for it is broadcast by the system,
         * automatically starting the target application if it is not already running.
         * Registered alarms are retained while the device is asleep(and can optionally wake the device up if they go off during that time),
         * but will be cleared if it is turned off and rebooted.
         * @param context the application's context
         */
        private fun alarmPendingIntent(context: Context) =
                PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(context, FastCheckWidget::class.java)
                                .apply { action = "hr.telleza.android.muci.ui.appwidget.UPDATE_WIDGET" },
                        if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0
                )

        /**
         * This returns once the coroutine is launched. Fetching, storing and the final main-thread
         * step all happen later on GlobalScope, so they are not cancelled with any caller.
         */
        fun loadAccounts(context: Context, request: AccountRequest) {
            // The classes and methods used to build the request are resolved reflectively
            val requestBuilder = (ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 50,
                    (TextUtils.getTrimmedLength("") + 40765).toChar(), Color.red(0) + 6099) as Class<*>)
                    .getField("INSTANCE").get(null)
            val androidCryptoProvider = try {
                var method = ReflectionCache.methodCache.get(-1056004829)
                if (method == null) {
                    method = (ReflectionCache.loadClass(AndroidCharacter.getMirror('0').code + 1,
                            (40764 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            6099 - KeyEvent.normalizeMetaState(0)) as Class<*>)
                            .getMethod("IconCompatParcelizer", Context::class.java)
                    ReflectionCache.methodCache.put(-1056004829, method)
                }
                (method as Method).invoke(requestBuilder, context)
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException. Rethrowing the cause
                // keeps the original exception for callers.
                throw e.cause ?: e
            }
            val prefs = MainApplication.from(context).getPreferences()
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val requestFactory = (ReflectionCache.loadClass(49
                    - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                    (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 40765).toChar(),
                    6099 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>)
                    .getField("INSTANCE").get(null)
            val requests = listOf(request)
            @Suppress("UNCHECKED_CAST")
            val supportListener = try {
                var method = ReflectionCache.methodCache.get(-2129456950)
                if (method == null) {
                    val classIndex = 49 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val maxVolume = AudioTrack.getMaxVolume()
                    method = (ReflectionCache.loadClass(classIndex,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 40764).toChar(),
                            6099 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)) as Class<*>)
                            .getMethod("write", List::class.java,
                                    ReflectionCache.loadClass(25 - TextUtils.getTrimmedLength(""),
                                            (44980 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                            KeyEvent.getModifierMetaStateMask().toByte() + 1702) as Class<*>,
                                    List::class.java, ByteArray::class.java)
                    ReflectionCache.methodCache.put(-2129456950, method)
                }
                (method as Method).invoke(requestFactory, requests, prefs, emptyList<Any>(), androidCryptoProvider) as List<AccountRequest>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val appComponent = (context.applicationContext as ClientProvider)
            val accountsFetcher = AccountsFetcher
            GlobalScope.launch(Dispatchers.IO) {

                val deferredResult = accountsFetcher.fetch(appComponent, supportListener).invoke()
                val data = deferredResult.await()
                // The response is stored only when cookie is null. Otherwise the stored data is
                // left unchanged.
                if (data.cookie == null) {
                    val keyProvider = (ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 50,
                            (40765 - Color.alpha(0)).toChar(), 6099 - TextUtils.indexOf("", "")) as Class<*>)
                            .getField("INSTANCE").get(null)
                    val secretKey = try {
                        var method = ReflectionCache.methodCache.get(-1281807790)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.loadClass(50
                                    - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (40765 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                    6098 - TextUtils.lastIndexOf("", '0')) as Class<*>)
                                    .getMethod("write", Context::class.java, String::class.java)
                            ReflectionCache.methodCache.put(-1281807790, method)
                        }
                        (method as Method).invoke(keyProvider, context, "FAST_CHECK_WIDGET_KEY")
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // With no key, nothing is written and the previously stored data stays.
                    if (secretKey != null) {
                        val encodedPayload = data.encodedPayload as String?
                        val fastCheckJson = if (encodedPayload != null) {
                            // The payload is Base64 text. The decoded bytes are handed to the
                            // reflected method together with the key, and the bytes it returns are
                            // read as UTF-8 JSON.
                            val rawInput = Base64.decode(encodedPayload, Base64.DEFAULT)

                            val output = try {
                                val classOffset = (lookupNames[4] - 1).toByte()
                                val classStart = lookupNames[4]
                                val className = arrayOfNulls<Any>(1)
                                decodeLookupName(classOffset.toShort(), classStart, classStart, className)
                                val targetClass = Class.forName(className[0] as String)
                                val methodLength = lookupNames[4]
                                val methodOffset = (methodLength - 1).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                decodeLookupName(methodLength.toShort(), methodOffset, methodOffset, methodName)
                                targetClass.getMethod(methodName[0] as String, ByteArray::class.java)
                                        .invoke(secretKey, rawInput) as ByteArray
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            String(output, Charsets.UTF_8)
                        } else null

                        (context.applicationContext as MainApplication).getPreferences().edit().putString("FAST_CHECK_DATA", fastCheckJson).apply()
                    }
                }
                // Runs the follow-up closure on the main thread after the stored data has been
                // written.
                withContext(Dispatchers.Main, FastCheckWidgetReadIconCompatParcelizerClosure(context))
            }
        }

    }
}
