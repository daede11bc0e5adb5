/*
 * Checks ActivityExtraDelegate, which backs an activity property with an intent extra named after
 * the property. Writing the property stores the extra and reading returns it. Reading with the
 * extra missing throws IllegalStateException.
 */
package app

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityExtraDelegateTest {

    private class Screen : Activity() {
        /**
         * The extra's key is the property name, "accountId", as the assertions read it back.
         */
        var accountId: String by ActivityExtraDelegate<String>()
    }

    /**
     * The activity is built but not created, since the test needs only its intent.
     */
    private fun screen(intent: Intent) = Robolectric.buildActivity(Screen::class.java, intent).get()

    @Test
    fun aRequiredExtraIsWrittenAndReadBack() {
        val screen = screen(Intent())
        screen.accountId = "SI56"

        assertEquals("SI56", screen.intent.getStringExtra("accountId"))
        assertEquals("SI56", screen.accountId)
    }

    @Test
    fun aMissingRequiredExtraFailsToRead() {
        // The intent carries an extra, but not accountId, so reading the property fails.
        val screen = screen(Intent().putExtra("other", 1))

        val error = runCatching { screen.accountId }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
        assertEquals("Property accountId could not be read", error!!.message)
    }
}
