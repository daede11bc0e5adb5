package app

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class MenuHelperTest {

    @Test
    fun startOverItemOpensThePublicScreenAndClosesTheTask() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = RoboMenu(activity)

        setUpMenu(activity, menu, activity.menuInflater, null)
        val item = menu.getItem(0) as RoboMenuItem
        assertEquals("Start over", item.title.toString())
        item.click()

        assertEquals(LaunchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTitleTextLeavesOutTheStartOverItem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = RoboMenu(activity)

        setUpMenu(activity, menu, activity.menuInflater, "Scan")

        assertEquals(0, menu.size())
    }
}
