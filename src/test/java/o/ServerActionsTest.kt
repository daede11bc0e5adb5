/*
 * Opens a server form with payee and iban text inputs before each test. Each test registers
 * actions with ServerScreens and runs them through proxy actions that name their tag. The tests
 * check tracking hits, replaced or removed elements, paste and next focus, and a
 * challenge-response proxy with and without a session. The activity fetches each proxied action
 * from the server and runs it later, so every check waits for its effect with waitUntil.
 */
package o

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import app.AdaptiveActivity
import app.CrmbSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.BankServer
import server.ServerScreens
import server.waitUntil
import java.math.BigDecimal

/** Actions the server answers with, run on a payment form it sent (two text inputs). */
@RunWith(RobolectricTestRunner::class)
class ServerActionsTest {

    @get:Rule
    val screens = ServerScreens(ownActions = true)

    private lateinit var activity: AdaptiveActivity

    @Before
    fun setUp() {
        // CrmbSender.hits is shared across tests, so it is emptied before each one.
        CrmbSender.hits.clear()
        screens.screen("form", """
            {"data#type": "AEScreenPanel", "left": {"data#type": "AEGroupVertical", "text": "form", "children": [
                {"data#type": "AEInputText", "key": "payee"}, {"data#type": "AEInputText", "key": "iban"}]}}
            """)
        activity = screens.open("form")
    }

    /**
     * A getter, so each read sees the form's current view group after elements have been replaced.
     */
    private val form get() = (activity.currentActionFragment()!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup

    private fun input(index: Int) = ((form.getChildAt(index) as ViewGroup).getChildAt(0) as HintEditLayout).editText!!

    // Runs the action the server keeps for the tag (a public proxy, else the given proxy type).
    private fun serverAction(tag: String, json: String, type: String = "ActionProxyPublic") {
        screens.action(tag, json)
        activity.handleAction(ModelReader.read(mapOf("data#type" to type, "tag" to tag)) as Action)
    }

    @Test
    fun aTrackActionSendsItsStatesAsPageViewsAndItsActionsAsEvents() {
        serverAction("track", """{"data#type": "ActionTrack", "items": [
            {"data#type": "TrackDataState", "trigger": "online:payments:new",
             "items": [{"data#type": "KeyValuePair", "label": "crmb.pageType", "value": "trans"}]},
            {"data#type": "TrackData", "trigger": "online:payments:other"},
            {"data#type": "TrackDataAction", "trigger": "button-interaction",
             "items": [{"data#type": "KeyValuePair", "label": "crmb.uiElement.buttonName", "value": "pay"}]}]}""")
        waitUntil { CrmbSender.hits.size >= 2 }

        // Sorting by type removes any dependence on arrival order; "event" sorts before
        // "pageView".
        val hits = CrmbSender.hits.sortedBy { it.type }
        // Of the three items, only the state becomes a page view and only the action becomes an
        // event; the plain TrackData adds no hit.
        assertEquals(listOf("event" to "button-interaction", "pageView" to "online:payments:new"), hits.map { it.type to it.name })
        assertEquals("pay", hits[0].data!!["crmb.uiElement.buttonName"])
        assertEquals("trans", hits[1].data!!["crmb.pageType"])
    }

    @Test
    fun aReplaceActionPutsItsElementsInPlaceOfTheElementOfItsKeyOrRemovesIt() {
        serverAction("replace", """{"data#type": "ActionAEReplace", "key": "iban", "items": [
            {"data#type": "AEInputText", "key": "account"}, {"data#type": "AEInputText", "key": "bic"}]}""")
        // Replacing iban with two inputs leaves payee, account and bic, so index 1 is now account.
        waitUntil { form.childCount == 3 }
        input(1).setText("HR12")
        assertEquals("HR12", activity.currentActionFragment()!!.details()["account"])

        serverAction("remove", """{"data#type": "ActionAEReplace", "key": "payee"}""")
        // A replace with no items removes payee, leaving account and bic.
        waitUntil { form.childCount == 2 }
        assertEquals(2, form.childCount)
        assertFalse(activity.currentActionFragment()!!.details().asMap().containsKey("payee"))

        // an element inside a group of the form
        val bicRow = form.getChildAt(1)
        serverAction("group", """{"data#type": "ActionAEReplace", "key": "bic", "items": [
            {"data#type": "AEGroupHorizontal", "text": "bank", "children": [{"data#type": "AEInputText", "key": "bic"}]}]}""")
        // The old row is kept so the test can tell when the group has taken its place.
        waitUntil { form.getChildAt(1) !== bicRow }
        assertEquals(1, (form.getChildAt(1) as ViewGroup).childCount)
        // Removing bic now finds it inside the group and empties the group, while the group's row
        // stays.
        serverAction("remove", """{"data#type": "ActionAEReplace", "key": "bic"}""")
        waitUntil { (form.getChildAt(1) as ViewGroup).childCount == 0 }
        assertEquals(0, (form.getChildAt(1) as ViewGroup).childCount)
    }

    @Test
    fun pasteFillsTheInputOfItsKeyAndNextMovesOnFromTheFocusedInput() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("IBAN", "HR1210010051863000160"))
        serverAction("paste", """{"data#type": "ActionPasteValue", "key": "iban"}""")
        waitUntil { input(1).text.isNotEmpty() }
        assertEquals("HR1210010051863000160", input(1).text.toString())
        assertEquals("HR1210010051863000160", activity.currentActionFragment()!!.details()["iban"])

        input(0).requestFocus()
        serverAction("next", """{"data#type": "ActionNext"}""")
        // Next moves focus from the focused input to the following one.
        waitUntil { input(1).hasFocus() }
        assertTrue(input(1).hasFocus())
        assertFalse(input(0).hasFocus())
    }

    @Test
    fun aChallengeResponseProxyRunsTheActionTheServerAnswersInTheSessionOnly() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        serverAction("confirm", """{"data#type": "ActionCopyText", "payload": "REF 42"}""", "ActionProxyChallengeResponse")
        waitUntil { ShadowToast.getLatestToast() != null }
        // Without a session the proxied action does not run: a "No session" toast shows and the
        // clipboard is left empty.
        assertEquals("No session", ShadowToast.getTextOfLatestToast())
        assertFalse(clipboard.hasPrimaryClip())

        // Once a session is started, the same proxy runs the server's copy action.
        screens.startSession(BankServer.User("ana", "1234", mutableListOf(BankServer.Account("HR1210010051863000160", "EUR", BigDecimal.ONE))))
        activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionProxyChallengeResponse", "tag" to "confirm")) as Action)
        waitUntil { clipboard.hasPrimaryClip() }
        assertEquals("REF 42", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
