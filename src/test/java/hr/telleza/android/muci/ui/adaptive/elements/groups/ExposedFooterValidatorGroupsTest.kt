/*
 * Tests three group elements. The exposed group test goes through showElement on its own
 * AdaptiveActivity. The footer and validator tests read a map with ModelReader and create the
 * presenter through ElementRegistry against a shared RecordingScreen over a plain
 * FragmentActivity. They then call onBind themselves. Taps that toggle are kept apart by advancing
 * the shadow clock past 300 ms, and event results are seen by subscribing a listener to the
 * screen's MAIN channel.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.AdaptiveActivity
import common.CollapsibleExposedBinding
import common.EventListener
import o.ElementRegistry
import o.ElevatedFooterBinding
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.robolectric.shadows.ShadowLooper
import server.RecordingScreen
import server.copiedText
import server.showElement

/** Groups of a server screen: the exposed collapsible group, the elevated footer group and the validator group. */
@RunWith(RobolectricTestRunner::class)
class ExposedFooterValidatorGroupsTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity and screen.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Supplies the screen and event bus that the registry-built presenters are created against.
     */
    private val screen = RecordingScreen(activity)

    /**
     * Builds a separator model; the colors only tell the children apart.
     */
    private fun separator(color: String) = mapOf("data#type" to "AESeparator", "color" to color)

    @Test
    fun exposedGroupOfAScreenShowsItsExposedElementAndOpensAndClosesToItsOptionalOne() {
        // This test builds its own AdaptiveActivity, because showElement is called on that type
        // rather than on the shared FragmentActivity.
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val (screen, presenter) = app.showElement(mapOf(
            "data#type" to "AEGroupCollapsibleExposed", "text" to "card", "defaultTitle" to "Show less", "extraA" to "Show more",
            "extraB" to "Hide card", "extraC" to "cardDetails",
            "exposedElement" to separator("#00FF00"), "optionalElement" to separator("#0000FF"),
            "children" to listOf(separator("#FF0000")),
            "expandedScale" to mapOf("data#type" to "ActionCopyText", "payload" to "OPENED"),
            "collapsedScale" to mapOf("data#type" to "ActionCopyText", "payload" to "CLOSED"),
        ))
        val binding = presenter.binding as CollapsibleExposedBinding
        binding.executePendingBindings()
        // Each of the three frames holds one view; the model has one exposed element, one optional
        // element and one child.
        assertEquals(1, binding.topFrame.childCount)
        assertEquals(1, binding.headerLayout.childCount)
        assertEquals(1, binding.bottomFrame.childCount)
        assertEquals(View.GONE, binding.details.visibility)
        // While collapsed, the title is the "extraA" text; once opened it becomes "defaultTitle".
        assertEquals("Show more", binding.titleText.text.toString())

        // Opening runs the expandedScale action.
        binding.toggleButton.performClick()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.details.visibility)
        assertEquals("Show less", binding.titleText.text.toString())
        assertEquals("OPENED", app.copiedText())
        // A "true" under the key it names switches it to its other titles.
        screen.eventBus().channel("MAIN").dispatch("cardDetails", "true", null)
        // The event's key equals "extraC" and its value is "true", so the title switches to the
        // "extraB" text.
        assertEquals("Hide card", binding.titleText.text.toString())

        // Taps within 300 ms of each other make one toggle.
        ShadowSystemClock.advanceBy(Duration.ofMillis(301))
        // The clock has moved 301 ms since the last tap, just past the 300 ms window, so this tap
        // toggles again.
        binding.toggleButton.performClick()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.details.visibility)
        assertEquals("CLOSED", app.copiedText())
    }

    @Test
    fun elevatedFooterGroupRaisesItsFooterBelowItsElementsAndPadsThemByItsHeight() {
        val model = ModelReader.read(mapOf(
            "data#type" to "AEGroupElevatedFooter", "footer" to separator("#00FF00"),
            "children" to listOf(separator("#FF0000"), separator("#0000FF")),
        )) as common.PresenterModel
        val presenter = ElementRegistry.createPresenter(screen, model, FrameLayout(activity))
        // No screen drives binding here, so onBind is called by hand before the binding is read.
        presenter.onBind()
        val binding = presenter.binding as ElevatedFooterBinding
        // The children go into container; the footer goes into footerLayout, which is raised with
        // a positive elevation.
        assertEquals(2, binding.container.childCount)
        assertEquals(1, binding.footerLayout.childCount)
        assertTrue(binding.footerLayout.elevation > 0)

        // The root must be attached and laid out before the footer has a measured height; idling
        // the main looper lets that pass and the padding update run.
        activity.setContentView(presenter.root)
        ShadowLooper.idleMainLooper()
        assertTrue(binding.footerLayout.measuredHeight > 0)
        // The container's bottom padding equals the footer's measured height.
        assertEquals(binding.footerLayout.measuredHeight, binding.container.paddingBottom)
    }

    @Test
    fun validatorGroupFromTheServerPublishesWhetherItsValidationDataHold() {
        // Keeps only the last value published for each key.
        val published = mutableMapOf<String, String?>()
        val listener = object : EventListener {
            override fun onEvent(channel: String, key: String, value: String?) { published[key] = value }
        }
        // Listens on MAIN for the three validationKey values used below.
        screen.eventBus().channel("MAIN").subscribe(listener, "ibanSet", "noFee", "feeSet")
        // feeSet: the IBAN holds, the fee does not: all of a group's data must hold
        for ((key, data) in listOf("ibanSet" to listOf(mapOf("key" to "iban", "value" to "HR12")), "noFee" to listOf(mapOf("key" to "fee")),
                "feeSet" to listOf(mapOf("key" to "iban", "value" to "HR13"), mapOf("key" to "fee", "value" to "0")))) {
            // Each group's only child is a value holder that sets "iban" to "HR13". Against it,
            // "ibanSet" asks for "HR12" and fails. "noFee" gives "fee" without a value and is
            // expected to hold while nothing sets "fee". "feeSet" fails because "fee" is not "0",
            // even though its IBAN entry holds.
            val model = ModelReader.read(mapOf(
                "data#type" to "AEGroupValidator", "validationKey" to key, "validationData" to data,
                "children" to listOf(mapOf("data#type" to "AEValueHolder", "key" to "iban", "value" to "HR13")),
            )) as common.PresenterModel
            // Binding each group publishes its result under its validationKey.
            ElementRegistry.createPresenter(screen, model, FrameLayout(activity)).onBind()
        }
        assertEquals("false", published["ibanSet"])
        assertEquals("true", published["noFee"])
        assertEquals("false", published["feeSet"])
        java.lang.ref.Reference.reachabilityFence(listener) // the bus holds it weakly: kept alive to here
    }
}
