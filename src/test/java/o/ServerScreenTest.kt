/*
 * Drives AdaptiveActivity and AdaptiveScreenActivity against the test server held by the
 * ServerScreens rule, which here also answers for actions (ownActions). Each test registers a
 * screen or an action under a tag and hands the activity a navigation, proxy or silent action. It
 * then waits until a fragment, a clipboard entry, a server record or a toast appears, and checks
 * which one it got. Failures reach the user as a toast carrying the server's or the parser's
 * message. Starting a session with startSession changes what the server answers for signed and
 * protected requests.
 */
package o

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import app.ActionNavigatePublic
import app.AdaptiveActivity
import model.AEGroupVertical
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.waitUntil
import java.io.File
import server.ServerScreens

/** A navigation action asks the server for its screen, which renders and runs the actions it defines. */
@RunWith(RobolectricTestRunner::class)
class ServerScreenTest {

    @get:Rule
    val screens = ServerScreens(ownActions = true)

    /**
     * Sends a public navigation when a tag is given, then waits for either outcome, a shown
     * fragment or a toast; with no tag it only waits for a navigation already under way.
     */
    private fun navigate(activity: AdaptiveActivity, tag: String? = null) {
        tag?.let { activity.handleAction(ActionNavigatePublic().apply { this.tag = it }) }
        waitUntil { activity.currentActionFragment() != null || ShadowToast.getLatestToast() != null }
    }

    @Test
    fun aPublicScreenFromTheServerRendersAndRunsTheActionItDefines() {
        screens.screen("accounts",
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "accounts", "children": [
                {"data#type": "AESeparator", "color": "#CCCCCC"},
                {"data#type": "AEBroadcastReceiver", "broadcastType": "REFRESH",
                 "triggerAction": {"data#type": "ActionCopyText", "payload": "HR1210010051863000160"}}]}}
            """
        )
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        navigate(activity, "accounts")

        // No toast means the screen loaded without error.
        assertNull(ShadowToast.getTextOfLatestToast())
        val panel = activity.currentActionFragment()!!.requireView() as ViewGroup
        // The left group holds both of its declared children, the separator and the broadcast
        // receiver.
        assertEquals(2, (panel.getChildAt(0) as ViewGroup).childCount)

        // The REFRESH broadcast reaches the receiver declared in the screen, which runs its copy
        // action; idling the main looper lets that run before the clipboard is read.
        activity.handleAction(ActionBroadcast().apply { broadcastType = "REFRESH" })
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HR1210010051863000160", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun aTagTheAppOpensShowsTheServersScreenOfThatTag() {
        // Reads the stub screen from a path relative to the working directory of the test run.
        screens.screen("prelogin", File("stubs/server/screens/prelogin.json").readText())
        // false picks the non-banking context; the intent must open AdaptiveScreenActivity.
        val intent = TagLauncher.createIntent(RuntimeEnvironment.getApplication(), false, "prelogin")
        assertEquals(app.AdaptiveScreenActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(app.AdaptiveScreenActivity::class.java, intent).setup().get()
        // The activity navigates from its intent, so there is no tag to send and the helper only
        // waits.
        navigate(activity)

        assertNull(ShadowToast.getTextOfLatestToast())
        val panel = activity.currentActionFragment()!!.requireView() as ViewGroup
        assertEquals(3, (panel.getChildAt(0) as ViewGroup).childCount)

        // In the banking context the tag's screen is the protected one: in a session with no signing key the
        // server refuses it (a plain request would be answered).
        screens.startSession(server.BankServer.User("ana", "1234", mutableListOf()))
        // The same tag with true picks the banking context.
        val banking = Robolectric.buildActivity(app.AdaptiveScreenActivity::class.java,
            TagLauncher.createIntent(RuntimeEnvironment.getApplication(), true, "prelogin")).setup().get()
        navigate(banking)
        assertEquals("No HMAC key registered", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aProxyActionRunsTheActionTheServerAnswersItsTagWith() {
        // Registers the action that the server answers for this tag.
        screens.action("payments/copyReference", """{"data#type": "ActionCopyText", "payload": "HR99 1234"}""")
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // ModelReader builds the action from the same map form the JSON uses, so the action goes
        // through the parser.
        activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionProxy", "tag" to "payments/copyReference")) as Action)
        waitUntil { clipboard.hasPrimaryClip() || ShadowToast.getLatestToast() != null }
        assertEquals("HR99 1234", clipboard.primaryClip!!.getItemAt(0).text)

        // An unknown tag comes back as a toast that names it.
        activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionProxyPublic", "tag" to "payments/none")) as Action)
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("No action payments/none", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSignedProxyActionAsksForItsActionSignedOnlyWhenItSaysSo() {
        screens.action("copyIban", """{"data#type": "ActionCopyText", "payload": "HR12 1001"}""")
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Sends the signed proxy with the given flag, then waits for a clipboard entry or a toast.
        fun proxy(signed: Boolean) {
            activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionProxySigned", "tag" to "copyIban", "isSigned" to signed)) as Action)
            waitUntil { clipboard.hasPrimaryClip() || ShadowToast.getLatestToast() != null }
        }

        proxy(signed = false)
        assertEquals("HR12 1001", clipboard.primaryClip!!.getItemAt(0).text)

        // Cleared so that the next check can tell whether the signed request copied anything.
        clipboard.clearPrimaryClip()
        proxy(signed = true)
        // No session was started, so the signed request is refused with a toast, while the
        // unsigned one went through.
        assertEquals("No session", ShadowToast.getTextOfLatestToast())
        assertFalse(clipboard.hasPrimaryClip())

        // A protected proxy is asked for in the session only.
        ShadowToast.reset()
        activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionProxyProtected", "tag" to "copyIban")) as Action)
        // Without the reset above, this wait would end at once on the earlier toast.
        waitUntil { clipboard.hasPrimaryClip() || ShadowToast.getLatestToast() != null }
        assertEquals("No session", ShadowToast.getTextOfLatestToast())
        assertFalse(clipboard.hasPrimaryClip())
    }

    @Test
    fun aProxyActionSendsItsValuesWithItsTag() {
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        // The params are key-value pairs; the server is expected to record the pushHandle value
        // under the serviceType value.
        activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionProxy", "tag" to "action/pushUpdate", "params" to listOf(
            mapOf("data#type" to "KeyValuePair", "label" to "common/serviceType", "value" to "service/banking"),
            mapOf("data#type" to "KeyValuePair", "label" to "common/pushHandle", "value" to "token-1")))) as Action)

        waitUntil { screens.server.pushHandles.isNotEmpty() || ShadowToast.getLatestToast() != null }
        assertEquals(mapOf("service/banking" to "token-1"), screens.server.pushHandles)
    }

    @Test
    fun aSignedNavigationAsksForTheSignedScreenWhichTheServerKeepsForASession() {
        screens.screen("statement", """{"data#type": "AEScreenPanel", "left": {"data#type": "AESeparator"}}""")
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        screens.startSession(server.BankServer.User("ana", "1234", mutableListOf()))
        activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionNavigateSigned", "tag" to "statement")) as Action)
        // No tag here: this only waits for the outcome of the signed navigation sent above.
        navigate(activity)
        assertEquals("No HMAC key registered", ShadowToast.getTextOfLatestToast())
        // The refusal leaves no fragment shown.
        assertNull(activity.currentActionFragment())
    }

    @Test
    fun aSilentActionSendsItsTagAndValuesToTheServer() {
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionSilentPublic", "tag" to "analytics/consent",
            "params" to listOf(mapOf("data#type" to "KeyValuePair", "label" to "consent", "value" to "yes")))) as Action)

        // A silent action shows nothing, so the wait watches only the server's record.
        waitUntil { screens.server.silentActions.isNotEmpty() }
        // single() also asserts that exactly one silent action was recorded.
        val (tag, params) = screens.server.silentActions.single()
        assertEquals("analytics/consent", tag)
        assertEquals("yes", params["consent"])
    }

    @Test
    fun aScreenTheServerDoesNotHaveOrThatLacksARequiredFieldIsShownAsAnError() {
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        // The server has no screen under this tag, so the toast names the tag.
        navigate(activity, "missing")
        assertEquals("No screen missing", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // The server has this screen, but its receiver lacks broadcastType, so parsing fails with
        // a message naming the field and the type.
        screens.screen("broken", """{"data#type": "AEScreenPanel", "left": {"data#type": "AEBroadcastReceiver"}}""")
        navigate(activity, "broken")
        assertEquals("Required response field broadcastType of type AEBroadcastReceiver is missing", ShadowToast.getTextOfLatestToast())
        assertNull(activity.currentActionFragment())
    }
}
