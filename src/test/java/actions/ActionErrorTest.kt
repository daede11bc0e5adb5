/*
 * Checks that an ActionError handled by a screen activity puts each error message on the bus's
 * ERROR channel under its own key. The test shows a screen with one field keyed "iban", subscribes
 * a listener to "iban", then handles an error action that carries two key-value pairs. Only the
 * "iban" message is expected to arrive.
 */
package actions

import app.AdaptiveActivity
import com.fasterxml.jackson.databind.ObjectMapper
import common.EventListener
import common.PresenterModel
import model.Action
import o.AEScreenPanel
import o.ModelReader
import o.PanelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActionErrorTest {

    /**
     * An AdaptiveActivity subclass that Robolectric can build and set up as the screen host.
     */
    class ScreenActivity : AdaptiveActivity()

    /**
     * A minimal presenter model whose text is the key it is given, "iban" below.
     */
    class Field(private val key: String) : PresenterModel() {
        override val text: String get() = key
    }

    @Test
    fun errorActionPutsEachErrorOnTheElementOfItsKey() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        activity.showScreen(PanelFactory.create(AEScreenPanel().apply { left = Field("iban") }, activity))
        // Runs the main looper's pending work so the shown screen is in place before its
        // fragment's bus is used.
        ShadowLooper.idleMainLooper()
        val errors = mutableListOf<Pair<String, String?>>()
        val iban = object : EventListener {
            override fun onEvent(channel: String, key: String, value: String?) { errors += key to value }
        }
        activity.currentActionFragment()!!.eventBus().channel("ERROR").subscribe(iban, "iban")

        val json = """{"data#type": "ActionError", "errorInfo": {"code": "400",
            "keyValues": [{"data#type": "KeyValuePair", "label": "iban", "value": "Invalid IBAN"},
                          {"data#type": "KeyValuePair", "label": "amount", "value": "Too high"}]}}"""
        // Jackson reads the JSON into a map, and ModelReader builds the model that each data#type
        // names.
        activity.handleAction(ModelReader.read(ObjectMapper().readValue(json, Map::class.java) as Map<String, Any?>) as Action)

        // The "amount" pair has no listener under its key here, so the list holds only the "iban"
        // message.
        assertEquals(listOf("iban" to "Invalid IBAN"), errors)
        java.lang.ref.Reference.reachabilityFence(iban) // the bus holds it weakly: kept alive to here
    }
}
