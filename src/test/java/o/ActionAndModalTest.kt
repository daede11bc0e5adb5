/*
 * Tests how an adaptive activity carries out actions and shows screens, each test building a fresh
 * activity with Robolectric and watching the clipboard, dialogs, toasts, preferences or started
 * intents for the effect. Most actions are either round-tripped through a Parcel first or built
 * from JSON through ModelReader, so the tests use the same models the activity would receive.
 * Copy-text actions act as markers: the text on the clipboard shows which branch or step ran.
 * Whenever a screen is shown or an action posts work, the main looper is idled before asserting.
 */
package o

import hr.telleza.android.ae.core.elements.groups.conditions
import hr.telleza.android.ae.core.elements.groups.key
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.view.ViewGroup
import app.ActionCloseApplication
import app.AdaptiveActivity
import common.ActionCopyText
import common.ActionWithLogic
import common.PresenterModel
import model.LogicValue
import android.app.AlertDialog
import android.content.DialogInterface
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.app.DownloadManager

@RunWith(RobolectricTestRunner::class)
class ActionAndModalTest {

    /**
     * A concrete activity class for Robolectric to build; it adds nothing to AdaptiveActivity.
     */
    class ScreenActivity : AdaptiveActivity()

    /**
     * An element model whose text is just the key it is given, so tests can build children and
     * tell them apart by key.
     */
    class Field(private val key: String) : PresenterModel() {
        override val text: String get() = key
    }

    /**
     * Writes the model into a Parcel and reads it back, so the action or screen under test is the
     * rebuilt copy rather than the object built here.
     */
    private fun <T : android.os.Parcelable> parcelled(model: T): T {
        val parcel = Parcel.obtain()
        ParcelHelper.writeParcelable(parcel, model)
        parcel.setDataPosition(0)
        // One int is read after rewinding, and only then does ParcelHelper.readParcelable read the
        // model from the position that follows.
        parcel.readInt()
        // The Parcel is recycled only after the model has been read from it.
        return ParcelHelper.readParcelable<T>(parcel).also { parcel.recycle() }
    }

    /**
     * Builds a copy-text action; the payload that ends up on the clipboard is how each test tells
     * which action ran.
     */
    private fun copy(text: String) = ActionCopyText().apply { payload = text }

    @Test
    fun actionWithLogicRunsTheBranchTheShownValuesPick() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Shows the result for one value of enabled: the lookup refers to the iban field and the
        // value HR12, and the positive and negative actions copy different words.
        fun run(given: Boolean) = activity.handleAction(parcelled(ActionWithLogic().apply {
            lookup = LogicValue().apply { lookupKey = "iban"; optionalValue = "HR12"; enabled = given }
            positiveAction = copy("agreed")
            negativeAction = copy("declined")
        }))

        // With the form showing HR12 and enabled false, the positive action is expected to run.
        showForm(activity, "HR12")
        run(false)
        assertEquals("agreed", clipboard.primaryClip!!.getItemAt(0).text)
        // With the form showing HR99 and enabled true, the negative action is expected to run and
        // its text replaces the earlier clip.
        showForm(activity, "HR99")
        run(true)
        assertEquals("declined", clipboard.primaryClip!!.getItemAt(0).text)

        // A close-application action finishes the activity.
        activity.handleAction(parcelled(ActionCloseApplication()))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun modalScreenShowsItsElementOverTheScreenAndRunsItsActionWhenClosed() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val content = model.AEGroupVertical().apply { text = "otp"; children = mutableListOf() }
        // The modal holds a vertical group with no children as its content and a copy action that
        // should run when the modal closes.
        val modal = AEScreenModal().apply { primary = content; secondary = copy("closed"); flag = true }
        val screen = activity.createScreen(parcelled(modal))
        activity.showScreen(screen)
        // Idling lets the fragment transaction and the dialog's show step run before the dialog is
        // checked.
        ShadowLooper.idleMainLooper()

        val dialog = screen.requireDialog()
        assertTrue(dialog.isShowing)
        // The modal renders its one element (the group) inside its own view.
        assertEquals(1, screen.elementCount())
        // The modal is shown as a dialog, so it does not replace the fragment in the activity's
        // content container.
        assertFalse(activity.supportFragmentManager.findFragmentById(android.R.id.content) === screen)

        // Cancelling the dialog is the closing path that must run the modal's secondary action.
        dialog.cancel()
        ShadowLooper.idleMainLooper()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("closed", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun broadcastActionRunsTheActionOfTheReceiverElementWaitingForItsType() {
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        val activity = controller.get()
        // A receiver element that waits for one broadcast type and runs its trigger action when
        // that type arrives.
        val receiver = AEBroadcastReceiver().apply {
            broadcastType = "MCASH_WITHDRAWAL"; triggerAction = copy("refreshed")
        }
        activity.showScreen(PanelFactory.create(parcelled(AEScreenPanel().apply { left = receiver }), activity))
        ShadowLooper.idleMainLooper()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // A broadcast of a different type must not run the trigger, so the clipboard stays empty.
        activity.handleAction(parcelled(ActionBroadcast().apply { broadcastType = "OTHER" }))
        ShadowLooper.idleMainLooper()
        assertFalse(clipboard.hasPrimaryClip())

        activity.handleAction(parcelled(ActionBroadcast().apply { broadcastType = "MCASH_WITHDRAWAL" }))
        ShadowLooper.idleMainLooper()
        assertEquals("refreshed", clipboard.primaryClip!!.getItemAt(0).text)

        // a screen in the background no longer listens
        controller.pause()
        // The clip from the earlier broadcast is cleared so that the final assertion can tell
        // whether the paused screen ran the trigger again.
        clipboard.clearPrimaryClip()
        activity.handleAction(parcelled(ActionBroadcast().apply { broadcastType = "MCASH_WITHDRAWAL" }))
        ShadowLooper.idleMainLooper()
        assertFalse(clipboard.hasPrimaryClip())
    }

    @Test
    fun horizontalGroupLaysItsChildrenOutInARow() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        // Two keyed fields in a horizontal group, so the test can check the row's orientation and
        // child count.
        val row = model.AEGroupHorizontal().apply { text = "row"; children = mutableListOf(Field("from"), Field("to")) }
        activity.showScreen(PanelFactory.create(AEScreenPanel().apply { left = row }, activity))
        ShadowLooper.idleMainLooper()

        // The group's view is taken as the first child of the current screen fragment's root view.
        val group = (activity.currentActionFragment()!!.requireView() as ViewGroup).getChildAt(0) as android.widget.LinearLayout
        assertEquals(android.widget.LinearLayout.HORIZONTAL, group.orientation)
        assertEquals(2, group.childCount)
        // Middle dividers are expected between the children of the row.
        assertEquals(android.widget.LinearLayout.SHOW_DIVIDER_MIDDLE, group.showDividers)
    }

    @Test
    fun chainedActionsRunInOrderAndAConfirmDialogRunsTheActionChosen() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A chain of two copy actions followed by a dialog wrapper whose buttons and dismissal
        // each have their own action; the data#type field selects which model class ModelReader
        // builds.
        @Suppress("UNCHECKED_CAST")
        val json = ObjectMapper().readValue(
            """
            {"data#type": "ActionMultiActions", "actions": [
              {"data#type": "ActionCopyText", "payload": "first"},
              {"data#type": "ActionCopyText", "payload": "second"},
              {"data#type": "ActionDialogWrapper", "label": "Pay 25.00 EUR?",
               "confirmAction": {"data#type": "ActionCopyText", "payload": "confirmed"},
               "cancelAction": {"data#type": "ActionCopyText", "payload": "cancelled"},
               "dismissAction": {"data#type": "ActionPersist", "items": [{"data#type": "KeyValuePair", "label": "payment/asked", "value": "yes"}]}}]}
            """, Map::class.java
        ) as Map<String, Any?>

        activity.handleAction(ModelReader.read(json) as Action)
        // The two copies ran in order, since the second overwrote the first; the dialog then waits
        // for a choice.
        assertEquals("second", clipboard.primaryClip!!.getItemAt(0).text)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Pay 25.00 EUR?", shadowOf(dialog).title)
        // The positive button runs the confirm action.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("confirmed", clipboard.primaryClip!!.getItemAt(0).text)
        // The dismiss action, which persists a key-value pair, has run by this point as well,
        // after the confirm click closed the dialog.
        assertEquals("yes", AppPreferences(activity).getValue("payment/asked"))

        // The chain is run again from the same JSON so that the other button can be tested on a
        // fresh dialog.
        activity.handleAction(ModelReader.read(json) as Action)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("cancelled", clipboard.primaryClip!!.getItemAt(0).text)
    }

    /**
     * Parses the JSON into a Map with Jackson, then lets ModelReader build the typed action from
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun action(json: String) = ModelReader.read(ObjectMapper().readValue(json, Map::class.java) as Map<String, Any?>) as Action

    @Test
    fun persistActionKeepsItsValuesBesideItsSideAction() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The main action persists one pair and the side action copies a marker, so both of their
        // effects can be checked.
        activity.handleAction(action(
            """{"data#type": "ActionWithSideActions",
                "mainAction": {"data#type": "ActionPersist", "items": [{"data#type": "KeyValuePair", "label": "settings/lastAccount", "value": "HR12"}]},
                "sideActions": [{"data#type": "ActionCopyText", "payload": "saved"}]}"""
        ))

        assertEquals("HR12", AppPreferences(activity).getValue("settings/lastAccount"))
        assertEquals("saved", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun downloadActionHandsTheFileWithItsHeadersToTheDownloadManager() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        // The download model carries a file name, a MIME type, the content link and one header
        // pair given in its replacements list.
        activity.handleAction(action(
            """{"data#type": "ActionDownload", "model": {"data#type": "RemoteDocument", "fileName": "statement.pdf",
                "mimeType": "application/pdf", "content": "https://bank.example/docs/statement.pdf",
                "replacements": [{"data#type": "KeyValuePair", "label": "Authorization", "value": "Bearer t1"}]}}"""
        ))

        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The shadowed download manager must have received exactly one request.
        assertEquals(1, manager.requestCount)
        // The id of the request is not fixed by the test, so ids 0 to 2 are tried and the first
        // one that exists is used; firstNotNullOf throws if none does.
        val request = shadowOf((0L..2L).firstNotNullOf { manager.getRequest(it) })
        assertEquals("https://bank.example/docs/statement.pdf", request.uri.toString())
        assertEquals("application/pdf", request.mimeType)
        assertEquals("Bearer t1", request.requestHeaders.single { it.first == "Authorization" }.second)
        // The request's destination file is named after the model's fileName.
        assertTrue(request.destination.toString().endsWith("statement.pdf"))

        // the download failed: its link opens in a viewer
        request.setStatus(DownloadManager.STATUS_FAILED)
        // Once the request is marked failed, the download-complete broadcast should make the
        // activity open the content link in another activity.
        activity.sendBroadcast(android.content.Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        ShadowLooper.idleMainLooper()
        assertEquals("https://bank.example/docs/statement.pdf", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun logoutEndsTheSessionAndStartsOverAtTheHomeScreen() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        // Starts from a logged-in state: a login session is set and the logged flag is on.
        val application = MainApplication.get(activity).apply { setSession(LoginResponse("s1", 0)); logged = true }

        activity.handleAction(action("""{"data#type": "ActionLogout"}"""))

        assertFalse(application.hasLoginSession())
        assertFalse(application.isLogged())
        // After logging out, the activity starts the main activity class from the app component
        // and finishes itself.
        assertEquals(application.appComponent().mainActivityClass().name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun quitResultHandsItsCodeAndValuesBackAndCloses() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        activity.handleAction(action(
            """{"data#type": "ActionQuitResult", "resultCode": 7,
                "consumerEventDto": [{"data#type": "KeyValuePair", "label": "paymentId", "value": "42"}]}"""
        ))

        // The result code comes from resultCode, and each consumerEventDto pair becomes an extra
        // named by its label.
        assertEquals(7, shadowOf(activity).resultCode)
        assertEquals("42", shadowOf(activity).resultIntent.getStringExtra("paymentId"))
        assertTrue(activity.isFinishing)

        // a plain quit closes the app
        val other = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        // A second, separate activity is used because the first one is already finishing.
        other.handleAction(action("""{"data#type": "ActionQuit"}"""))
        assertTrue(other.isFinishing)
    }

    // A screen whose validator group reports "formValid" while its IBAN field holds HR12.
    private fun showForm(activity: AdaptiveActivity, iban: String) {
        // Shows the form as the left panel, then idles so that the screen is current before an
        // action is run against it.
        activity.showScreen(PanelFactory.create(AEScreenPanel().apply {
            left = common.ValidatorGroupModel().apply {
                // The validator group's condition compares the iban element's value with HR12, so
                // any other iban leaves formValid unreported.
                text = "form"; key = "formValid"; conditions = listOf("iban" to "HR12")
                children = mutableListOf(ValueHolderModel().apply { key = "iban"; value = iban })
            }
        }, activity))
        ShadowLooper.idleMainLooper()
    }

    /**
     * A validate action for the formValid key: validAction runs on a valid screen; otherwise the
     * message is shown and fallbackAction runs, and the iban element error triggers the pair
     * ibanError = shown.
     */
    private val validate = """{"data#type": "ActionValidate", "key": "formValid", "message": "Check the form",
        "validAction": {"data#type": "ActionCopyText", "payload": "sent"},
        "fallbackAction": {"data#type": "ActionCopyText", "payload": "fallback"},
        "elementErrors": [{"data#type": "ElementErrorAction", "code": "iban", "value": {"data#type": "ActionTrigger",
            "data": {"data#type": "KeyValuePair", "label": "ibanError", "value": "shown"}}}]}"""

    @Test
    fun validateActionRunsItsActionOnAValidScreenElseShowsItsMessageAndRunsTheFallback() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // HR12 meets the condition, so the valid action copies its text.
        showForm(activity, "HR12")
        activity.handleAction(action(validate))
        assertEquals("sent", clipboard.primaryClip!!.getItemAt(0).text)

        // HR99 fails the condition, so the fallback text replaces the clip and the message appears
        // as a toast.
        showForm(activity, "HR99")
        activity.handleAction(action(validate))
        assertEquals("fallback", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Check the form", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun elementErrorRunsItsActionForAnElementTheScreenDoesNotReportValid() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        showForm(activity, "HR99")
        // Listens on the current screen's event bus for ibanError = shown, starting from false, so
        // the element error's trigger can be seen.
        val shown = ConditionStateHolder(activity.currentActionFragment()!!.eventBus(),
            LogicValue().apply { lookupKey = "ibanError"; optionalValue = "shown"; enabled = false }, false)

        activity.handleAction(action(validate))
        // The failed validation ran the iban error action, and that switched the holder's
        // condition on.
        assertTrue(shown.currentValue())
    }

    @Test
    fun copyValueCopiesTheValueOfTheShownElementOfItsKey() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        showForm(activity, "HR1210010051863000160")

        // Copies the value of the shown element whose key is iban.
        activity.handleAction(action("""{"data#type": "ActionCopyValue", "key": "iban", "extraValue": "IBAN"}"""))
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("HR1210010051863000160", clip.getItemAt(0).text)
        // The clip is expected to carry the description label Text.
        assertEquals("Text", clip.description.label)
    }

    /**
     * Counts the children of the first view inside the screen fragment's root view, which is where
     * a modal renders its content element.
     */
    private fun AdaptiveScreenFragment.elementCount(): Int =
        ((requireView() as ViewGroup).getChildAt(0) as ViewGroup).childCount
}
