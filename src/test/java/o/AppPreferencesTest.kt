/*
 * Tests AppPreferences: storing and clearing a setting, and how the widget-enabled setting keeps
 * or drops the widget's stored data and sends update broadcasts to the widget. Broadcasts are
 * counted through the shadowed application.
 */
package o

import android.appwidget.AppWidgetManager
import org.robolectric.RuntimeEnvironment
import hr.telleza.android.muci.ui.appwidget.FastCheckWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * Counts the app-widget update broadcasts sent so far to the widget class.
     */
    private fun widgetUpdates() = shadowOf(app).broadcastIntents.count {
        it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE && it.component?.className == FastCheckWidget::class.java.name
    }

    @Test
    fun keepsAndClearsSettingsAndRefreshesTheWidget() {
        val store = AppPreferences(app)
        store.setValue("settings/defaultAccount", "HR123")
        assertEquals("HR123", store.getValue("settings/defaultAccount"))
        // Setting an empty value clears the key, so reading it gives null.
        store.setValue("settings/defaultAccount", "")
        assertNull(store.getValue("settings/defaultAccount"))

        // Switching the widget on keeps its data; switching it off drops the data and updates it to the empty state.
        app.getPreferences().edit().putString("FAST_CHECK_DATA", "data").apply()
        store.setValue("settings/widgetEnabled", "true")
        // Switching on sends one update and leaves the stored data in place.
        assertEquals(1, widgetUpdates())
        assertTrue(app.getPreferences().contains("FAST_CHECK_DATA"))

        // Switching off removes the stored data and sends a second update.
        store.setValue("settings/widgetEnabled", "false")
        assertFalse(app.getPreferences().contains("FAST_CHECK_DATA"))
        assertEquals(2, widgetUpdates())
    }
}
