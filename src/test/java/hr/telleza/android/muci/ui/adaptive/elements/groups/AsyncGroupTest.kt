package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ActionNavigatePublic
import app.AdaptiveActivity
import common.AsyncGroupBinding
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BankServer
import java.net.URI

/** A server screen's async group asks the server for its content once the screen is shown. */
@RunWith(RobolectricTestRunner::class)
class AsyncGroupTest {

    class ScreenActivity : AdaptiveActivity()

    @get:Rule
    val screens = TemporaryFolder()

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = BankServer(URI(RuntimeEnvironment.getApplication().getString(R.string.server_address)).port, screens = screens.root).start()
    }

    @After
    fun tearDown() = server.close()

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens the server's screen of [tag], whose only element is an async group loaded from [source]. */
    private fun open(tag: String, source: String): Pair<AdaptiveActivity, ViewGroup> {
        screens.newFile("$tag.json").writeText(
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupAsyncPublic", "text": "offers", "isActive": true, "triggerKeys": ["offersGroup"],
                      "fetchData": {"tag": "$source", "items": [{"label": "segment", "value": "retail"}]}, "children": []}}
            """
        )
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        activity.handleAction(ActionNavigatePublic().apply { this.tag = tag })
        waitUntil { activity.currentActionFragment() != null || ShadowToast.getLatestToast() != null }
        val panel = activity.currentActionFragment()!!.requireView() as ViewGroup
        return activity to panel.getChildAt(0) as ViewGroup
    }

    @Test
    fun anAsyncGroupShowsTheElementsTheServerSendsForItsSourceAndTheValuesItSends() {
        server.asyncGroups["offers/list"] = mapOf("data#type" to "AsyncGroupData", "adaptiveElements" to listOf(
            mapOf("data#type" to "AESeparator", "color" to "#00FF00"),
            mapOf("data#type" to "AEValueHolder", "key" to "segment", "value" to "{segment}")))
        val (activity, group) = open("offers", "offers/list")
        val binding = androidx.databinding.DataBindingUtil.getBinding<AsyncGroupBinding>(group)!!

        waitUntil { binding.contentLayout.childCount == 2 }
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(2, binding.contentLayout.childCount)
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertEquals(View.GONE, binding.footer.visibility)
        // the value the group sent came back in its content
        val values = (activity.currentActionFragment() as o.AdaptiveScreenFragment).details()
        assertEquals("retail", values["segment"])
    }

    @Test
    fun aGroupTheServerHasNoDataForShowsTheErrorAndKeepsItsContentHidden() {
        val (_, group) = open("missing", "offers/none")
        val binding = androidx.databinding.DataBindingUtil.getBinding<AsyncGroupBinding>(group)!!

        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("No group offers/none", ShadowToast.getTextOfLatestToast())
        assertEquals(0, binding.contentLayout.childCount)
    }
}
