/*
 * Tests a label element and a timer label. Two tests show elements through showElement on an
 * AdaptiveActivity, whose pair holds the presenter second. The third builds a presenter through
 * ElementRegistry against a RecordingScreen, so any action it runs is recorded rather than
 * performed. The timer tests move Robolectric's main-looper clock forward to drive the countdown.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.AdaptiveActivity
import o.ElementRegistry
import o.LabelTimer
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.RecordingScreen
import server.copiedText
import server.showElement
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LabelElementsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity and recording
     * screen.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val screen = RecordingScreen(activity)

    @Test
    fun labelOfAScreenShowsItsTextInItsLinesAndAlignment() {
        // The assertions below show that "count" 2 becomes maxLines 2 and "index" 1 becomes
        // Gravity.END.
        val presenter = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get().showElement(mapOf(
            "data#type" to "AELabel", "content" to mapOf("text" to "Your card is on its way"), "count" to 2, "index" to 1,
        )).second

        val text = (presenter.root as ViewGroup).getChildAt(0) as TextView
        assertEquals("Your card is on its way", text.text.toString())
        assertEquals(2, text.maxLines)
        assertEquals(Gravity.END, (text.layoutParams as FrameLayout.LayoutParams).gravity)

        // With no line count it shows all its lines.
        val unlimited = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get().showElement(mapOf(
            "data#type" to "AELabel", "content" to mapOf("text" to "Your card is on its way"),
        )).second
        // Int.MAX_VALUE is TextView's maxLines when no line limit is set.
        assertEquals(Int.MAX_VALUE, ((unlimited.root as ViewGroup).getChildAt(0) as TextView).maxLines)
    }

    /**
     * 90 seconds shows as 1:30 (1×60+30), and "#FF0000" equals Color.RED. The action copies
     * "expired" when the countdown ends.
     */
    private val timer = mapOf(
        "data#type" to "AELabelTimer", "text" to "Code expires in", "timerData" to mapOf("seconds" to 90),
        "fontStyle" to "regular", "fontSize" to 14, "fontColor" to "#FF0000",
        "action" to mapOf("data#type" to "ActionCopyText", "payload" to "expired"),
    )

    @Test
    fun timerLabelOfAScreenCountsDownAndRunsItsActionWhenItEnds() {
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val label = app.showElement(timer).second.root as TextView
        assertEquals("Code expires in 1:30", label.text.toString())
        assertEquals(Color.RED, label.currentTextColor)

        // Advances the looper clock 30 seconds and runs the tasks that fall due: 90−30 leaves 60
        // seconds, shown as 1:00, and the action has not run.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals("Code expires in 1:00", label.text.toString())
        assertNull(app.copiedText())

        // 30+61 is 91 seconds, past the 90-second end, so the label reads 0:00 and the action has
        // run.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals("Code expires in 0:00", label.text.toString())
        assertEquals("expired", app.copiedText())
    }

    @Test
    fun aDestroyedTimerLabelRunsNoAction() {
        val presenter = ElementRegistry.createPresenter(screen, ModelReader.read(timer) as LabelTimer, FrameLayout(activity))
        presenter.onBind()
        presenter.onDestroy()

        // Runs past the 90-second end. An empty action list shows that onDestroy stopped the
        // countdown.
        ShadowLooper.idleMainLooper(91, TimeUnit.SECONDS)
        assertEquals(0, screen.actions.size)
    }
}
