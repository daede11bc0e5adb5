/*
 * Exercises the FastCheckWidget app widget through Robolectric's shadow AppWidgetManager. Accounts
 * are stored as JSON in the app's preferences under FAST_CHECK_DATA, a widget is created from the
 * widget_fast_check layout, and its inflated view is inspected. The tests cover the header and
 * formatted balances, how many account rows show for a given widget height, the empty message with
 * its two texts, and where taps lead. A menu button or the message starts an intent carrying an
 * ActionResult, while an EXTRA_ACTION broadcast goes through LaunchActivity to the login or to a
 * server screen, depending on activation. The last test swaps in a proxy LogBytesSink through Koin
 * to check that the ATM tap is tracked.
 */
package hr.telleza.android.muci.ui.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.lang.reflect.Proxy
import app.AdaptiveScreenActivity
import app.LaunchActivity
import hr.telleza.android.jimba.mUCI.si.R
import o.LocationAction
import o.LogBytesSink
import o.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FastCheckWidgetTest {
    /**
     * The application is cast to MainApplication so its getPreferences() is reachable; the widget
     * is expected to read that same store.
     */
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val manager = AppWidgetManager.getInstance(app)

    /**
     * The format gives two decimals, groups of three separated by ',', '.' as the decimal sign and
     * an ' EUR' suffix, so a balance of 1234.5 renders as '1,234.50 EUR'.
     */
    private fun account(label: String, balance: String) =
        """{"label":"$label","balance":$balance,"format":{"dec":2,"grpSize":3,"grpSym":",","decSym":".","suffix":" EUR"}}"""

    /**
     * apply() writes to disk asynchronously but updates the in-memory preferences at once, so a
     * widget built right afterwards sees the data.
     */
    private fun storeAccounts(vararg accounts: String) {
        app.getPreferences().edit()
            .putString("FAST_CHECK_DATA", """{"data":[${accounts.joinToString(",")}],"timestamp":"2026-12-19T08:00:00"}""")
            .apply()
    }

    /**
     * Robolectric's createWidget instantiates the provider and runs its update for the new id, so
     * the returned view already reflects the stored accounts.
     */
    private fun placeWidget(): Pair<Int, View> {
        val id = shadowOf(manager).createWidget(FastCheckWidget::class.java, R.layout.widget_fast_check)
        return id to shadowOf(manager).getViewFor(id)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsStoredBalancesAndOneButtonPerAction() {
        storeAccounts(account("Main", "1234.5"), account("Savings", "20"))

        val (_, view) = placeWidget()

        assertEquals("Fast check", view.text(R.id.widgetName))
        assertEquals("Main\n1,234.50 EUR", view.text(R.id.account1))
        assertTrue(view.shown(R.id.account1))
        // the widget has not been resized yet: one row only
        assertTrue(!view.shown(R.id.account2))
        assertTrue(!view.shown(R.id.emptyMessage))
        // The menu is expected to hold eight buttons, one per action.
        assertEquals(8, view.findViewById<ViewGroup>(R.id.widgetMenu).childCount)
        // a button's tap reaches the widget with its action: the first opens the instant payment
        view.findViewById<ViewGroup>(R.id.widgetMenu).getChildAt(0).findViewById<View>(R.id.btnWidget).performClick()
        // Idling the main looper lets the click's intent be delivered before nextStartedActivity
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("dash/instantPaymentScan", shadowOf(app).nextStartedActivity.getParcelableExtra<o.ActionResult>("EXTRA_WIDGET_ACTION")!!.route)
    }

    @Test
    fun rowsFollowTheWidgetHeightUpToThreeAccounts() {
        // Four accounts are stored, so the three-row cap, not the data, limits what shows.
        storeAccounts(account("A", "1"), account("B", "2"), account("C", "3"), account("D", "4"))
        val (id, _) = placeWidget()

        // 150 dp holds two cells: still one account row; 210 dp holds three: all three rows
        FastCheckWidget().onAppWidgetOptionsChanged(app, manager, id,
            Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 150) })
        FastCheckWidget().onUpdate(app, manager, intArrayOf(id))
        assertTrue(!shadowOf(manager).getViewFor(id).shown(R.id.account2))

        FastCheckWidget().onAppWidgetOptionsChanged(app, manager, id,
            Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 210) })
        assertTrue(shadowOf(manager).getViewFor(id).shown(R.id.account2)) // the resize alone shows the second row
        FastCheckWidget().onUpdate(app, manager, intArrayOf(id))
        val view = shadowOf(manager).getViewFor(id)
        assertTrue(view.shown(R.id.account2) && view.shown(R.id.account3))
        assertEquals("C\n3.00 EUR", view.text(R.id.account3))
        // ACCOUNTS_COUNT records all four stored accounts even though only three rows show.
        assertEquals(4, app.getPreferences().getInt("ACCOUNTS_COUNT", 0))
        // each update rebuilds the buttons rather than adding them again
        assertEquals(8, view.findViewById<ViewGroup>(R.id.widgetMenu).childCount)
    }

    @Test
    fun withoutDataShowsTheEmptyMessage() {
        // No accounts are stored, so the widget shows the empty message with the 'disabled' text
        // while settings/widgetEnabled is unset.
        val (id, view) = placeWidget()

        assertTrue(view.shown(R.id.emptyMessage))
        assertTrue(!view.shown(R.id.account1))
        assertEquals(app.getString(R.string.widget_empty_disabled), view.text(R.id.emptyMessage))
        // a tap on the message opens the widget's settings
        view.findViewById<View>(R.id.emptyMessage).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("dash/widgetSettings", shadowOf(app).nextStartedActivity.getParcelableExtra<o.ActionResult>("EXTRA_WIDGET_ACTION")!!.route)
        // fast check switched on in the settings, still without data: the message asks for its accounts
        app.getPreferences().edit().putString("settings/widgetEnabled", "true").apply()
        // onUpdate is called so the widget rebuilds its views from the changed preference before
        // the message is read again.
        FastCheckWidget().onUpdate(app, manager, intArrayOf(id))
        assertEquals(app.getString(R.string.widget_empty_enabled), shadowOf(manager).getViewFor(id).text(R.id.emptyMessage))
    }

    @Test
    fun aButtonOpensThePublicScreenWhichOpensTheScreenOfItsActionOrTheLoginOfAnAppNotActivated() {
        // Sends the widget its EXTRA_ACTION broadcast, builds the LaunchActivity that the widget
        // starts, and returns whatever that public screen starts in turn, or null if it starts
        // nothing.
        fun tap(button: Int): Intent? {
            FastCheckWidget().onReceive(app, Intent(app, FastCheckWidget::class.java).putExtra("EXTRA_ACTION", button))
            val screen = org.robolectric.Robolectric.buildActivity(LaunchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            return shadowOf(screen).nextStartedActivity
        }

        // Before activation, the public screen sends the user to the login.
        assertEquals(o.LoginActivity::class.java.name, tap(R.id.widgetCurrencyExchange)!!.component!!.className)

        // Both activation flags are set in the default preferences file; with both true, the same
        // tap is expected to reach the server screen.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).putBoolean("hr.telleza.android.TOKEN_ACTIVATED2", true).commit()
        val rates = tap(R.id.widgetCurrencyExchange)!!
        assertEquals(AdaptiveScreenActivity::class.java.name, rates.component!!.className)
        assertEquals("action/exchangeRate", rates.getStringExtra("actionTag"))
        // The instant pay button leads to the same kind of screen, told apart only by its
        // actionTag.
        assertEquals("dash/instantPaymentScan", tap(R.id.widgetInstantPay)!!.getStringExtra("actionTag"))
    }

    @Test
    fun tappingFindAtmOpensThePublicScreenWithItsLbsActionAndIsTracked() {
        val taps = mutableListOf<String>()
        // A Koin module replaces the sink with a dynamic proxy that records the name of every
        // method called on it, so any tracking call is seen.
        loadKoinModules(module {
            single<LogBytesSink> {
                Proxy.newProxyInstance(LogBytesSink::class.java.classLoader, arrayOf(LogBytesSink::class.java)) { _, method, _ ->
                    taps += method.name
                } as LogBytesSink
            }
        })

        // Unlike the menu buttons above, which pass an ActionResult, the ATM action goes straight
        // to LaunchActivity with a LocationAction.
        FastCheckWidget().onReceive(app, Intent(app, FastCheckWidget::class.java).putExtra("EXTRA_ACTION", R.id.widgetFindATM))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("lbs", (started.getParcelableExtra<LocationAction>("EXTRA_WIDGET_ACTION"))!!.route)
        // Exactly one tracking call, onFindAtmClicked, is expected for the tap.
        assertEquals(listOf("onFindAtmClicked"), taps)
    }
}
