package app

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityExtraTest {

    private class Screen : Activity() {
        var accountId: String? by ActivityExtra<String>()
        var amount: Long? by ActivityExtra<Long>()
        var other: Any? by ActivityExtra<Any>()
    }

    private fun screen(intent: Intent) = Robolectric.buildActivity(Screen::class.java, intent).get()

    @Test
    fun extrasAreWrittenIntoTheIntentAndReadBack() {
        val screen = screen(Intent())
        assertNull(screen.accountId)

        screen.accountId = "HR12"
        screen.amount = 250L
        screen.accountId = null
        assertEquals("HR12", screen.intent.getStringExtra("accountId"))
        assertEquals(250L, screen.intent.getLongExtra("amount", 0))
        assertEquals("HR12", screen.accountId)
        assertEquals(250L, screen.amount)
    }

    @Test
    fun anExtraTheIntentLacksReadsAsNull() {
        assertNull(screen(Intent().putExtra("other", 1)).accountId)
    }

    @Test
    fun anUnsupportedTypeIsRefused() {
        val screen = screen(Intent())
        val error = runCatching { screen.other = Any() }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
        assertTrue(error!!.message!!.contains("property other is not supported"))
    }
}
