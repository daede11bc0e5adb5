package o

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import app.AdaptiveActivity
import com.google.android.material.progressindicator.LinearProgressIndicator
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.showPanel

/** A screen's elements get their presenters from the registry the app starts with. */
@RunWith(RobolectricTestRunner::class)
class ElementRegistryTest {

    class ScreenActivity : AdaptiveActivity()

    @Test
    fun aScreenDefinitionRendersThroughTheAppsRegistry() {
        val spec = ModelReader.read(mapOf(
            "data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "offers", "score" to 8, "backgroundColor" to "#EEEEEE", "height" to 300, "minHeight" to 500, "children" to listOf(
                mapOf("data#type" to "AEGroupHorizontal", "text" to "row", "code" to 4, "minHeight" to 40, "children" to listOf(
                    mapOf("data#type" to "AESeparator", "color" to "#CCCCCC"),
                    mapOf("data#type" to "AESeparator", "color" to "#CCCCCC"))),
                mapOf("data#type" to "AEProgressBar", "styleName" to "progressBarStyle/thick", "progress" to 40),
                mapOf("data#type" to "AEBroadcastReceiver", "broadcastType" to "REFRESH",
                    "triggerAction" to mapOf("data#type" to "ActionCopyText", "payload" to "HR1210010051863000160")))),
        )) as AEScreenPanel
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)

        val offers = (screen.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(3, offers.childCount)
        // its background and its height (dp), which takes the place of its minimum height
        assertEquals(android.graphics.Color.parseColor("#EEEEEE"), (offers.background as android.graphics.drawable.ColorDrawable).color)
        assertEquals(300, offers.layoutParams.height)
        assertEquals(0, offers.minimumHeight)
        // its spacing (8 dp) between its rows
        assertEquals(8, (offers as LinearLayout).dividerDrawable.intrinsicHeight)
        assertEquals(2, (offers.getChildAt(0) as ViewGroup).childCount)
        assertEquals(4, (offers.getChildAt(0) as LinearLayout).dividerDrawable.intrinsicWidth) // the row's, 4 dp
        assertEquals(40, offers.getChildAt(0).minimumHeight) // the row's minimum height, with no height of its own
        // a built muci.ui element, its layout served while that module's mapper is not built
        assertEquals(40, offers.getChildAt(1).findViewById<LinearProgressIndicator>(R.id.indicator).progress)

        activity.handleAction(ActionBroadcast().apply { broadcastType = "REFRESH" })
        ShadowLooper.idleMainLooper()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HR1210010051863000160", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
