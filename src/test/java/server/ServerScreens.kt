package server

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ActionNavigatePublic
import app.AdaptiveActivity
import core.RpcParam
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.jimba.mUCI.si.R
import o.AEScreenPanel
import o.AdaptiveScreenFragment
import o.ClientProvider
import o.ModelReader
import o.asChildren
import o.PanelFactory
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URI

/**
 * Test rule: screen definitions (and, with [ownActions], server actions) in temporary folders, served by the bank
 * server stand-in at the app's `server_address` while a test runs; [open] shows a screen through the app's navigate action.
 */
class ServerScreens(private val ownActions: Boolean = false) : ExternalResource() {
    private val screens = TemporaryFolder()
    private val actions = TemporaryFolder()
    lateinit var server: BankServer
    val address: String = RuntimeEnvironment.getApplication().getString(R.string.server_address)

    override fun before() {
        screens.create()
        actions.create()
        server = BankServer(URI(address).port, screens = screens.root,
            actions = if (ownActions) actions.root else File("stubs/server/actions")).start()
    }

    override fun after() {
        server.close()
        screens.delete()
        actions.delete()
    }

    /** Writes the definition that the server sends for the screen [tag]. */
    fun screen(tag: String, json: String) = File(screens.root, "$tag.json").apply { parentFile.mkdirs() }.writeText(json)

    /** Writes the server action [tag]. */
    fun action(tag: String, json: String) = File(actions.root, "$tag.json").apply { parentFile.mkdirs() }.writeText(json)

    /** Opens the screen [tag] in a new [activity] and runs the main looper until it shows or an error toast does. */
    fun <A : AdaptiveActivity> open(tag: String, activity: Class<A>): A =
        Robolectric.buildActivity(activity).setup().get().also {
            it.handleAction(ActionNavigatePublic().apply { this.tag = tag })
            waitUntil { it.currentActionFragment() != null || ShadowToast.getLatestToast() != null }
        }

    fun open(tag: String): AdaptiveActivity = open(tag, AdaptiveActivity::class.java)

    /** Starts [user]'s session on the stand-in through the app's own client (its activation code, then activateWithOTP), with no signing key registered. */
    fun startSession(user: BankServer.User) {
        server.users[user.id] = user
        val client = (RuntimeEnvironment.getApplication() as ClientProvider).rpcClient()
        val code = client.postRequest("getServiceActivationCodePublic", listOf(RpcParam("userId", user.id), RpcParam("pin", user.pin)))
        client.postRequest("activateWithOTP", listOf(RpcParam("activationCode", code.fields["activationCode"])))
    }
}

/** This view and every view under it that is a [type]. */
fun <T : View> View.all(type: Class<T>): List<T> =
    (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all(type) } } ?: emptyList())

/** Shows [spec], a server screen panel the app's model reader read, as the app does: built by its panel factory, shown, the main looper run. */
fun AdaptiveActivity.showPanel(spec: AEScreenPanel): AdaptiveScreenFragment =
    PanelFactory.create(spec, this).also {
        showScreen(it)
        ShadowLooper.idleMainLooper()
    }

/** Shows [element], as the server sends it, alone in a group of a screen panel of the app; the screen and the element's presenter. */
fun AdaptiveActivity.showElement(element: Map<String, Any?>): Pair<AdaptiveScreenFragment, AEAbstractPresenter<*>> =
    showPanel(ModelReader.read(mapOf("data#type" to "AEScreenPanel",
        "left" to mapOf("data#type" to "AEGroupVertical", "text" to "screen", "children" to listOf(element)))) as AEScreenPanel)
        .let { it to it.presenterContext.rootNode.asChildren()[1] as AEAbstractPresenter<*> }

/** The text an action copied last. */
fun Context.copiedText(): String? =
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()
