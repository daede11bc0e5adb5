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
class PreferencesStoreTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication

    private fun widgetUpdates() = shadowOf(app).broadcastIntents.count {
        it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE && it.component?.className == FastCheckWidget::class.java.name
    }

    @Test
    fun keepsAndClearsSettingsAndRefreshesTheWidget() {
        val store = PreferencesStore(app)
        store.setValue("settings/defaultAccount", "HR123")
        assertEquals("HR123", store.getValue("settings/defaultAccount"))
        store.setValue("settings/defaultAccount", "")
        assertNull(store.getValue("settings/defaultAccount"))

        // Switching the widget on keeps its data; switching it off drops the data and updates it to the empty state.
        app.getPreferences().edit().putString("FAST_CHECK_DATA", "data").apply()
        store.setValue("settings/widgetEnabled", "true")
        assertEquals(1, widgetUpdates())
        assertTrue(app.getPreferences().contains("FAST_CHECK_DATA"))

        store.setValue("settings/widgetEnabled", "false")
        assertFalse(app.getPreferences().contains("FAST_CHECK_DATA"))
        assertEquals(2, widgetUpdates())
    }

    @Test
    fun movesTheOldFingerprintFlagAndKeepsErrorCodesPerToken() {
        app.getPreferences().edit().putBoolean("SETTINGS_FINGERPRINT0", true).apply()
        val store = PreferencesStore(app)
        assertEquals("true", app.getPreferences().getString("fingerprint/login", null))
        assertFalse(app.getPreferences().contains("SETTINGS_FINGERPRINT0"))

        store.addErrorCode(401, "Token")
        store.addErrorCode(500, "TOKEN")
        assertEquals(setOf(401, 500), store.getErrorCodes("token"))
        store.clearErrorCodes(null)
        assertTrue(store.getErrorCodes("token").isEmpty())
    }
}
