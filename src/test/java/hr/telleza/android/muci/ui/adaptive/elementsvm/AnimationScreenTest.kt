package hr.telleza.android.muci.ui.adaptive.elementsvm

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import app.ActionNavigatePublic
import app.AdaptiveActivity
import com.airbnb.lottie.LottieAnimationView
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BankServer
import server.waitUntil
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class AnimationScreenTest {

    class ScreenActivity : AdaptiveActivity()

    @get:Rule
    val screens = TemporaryFolder()

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = BankServer(URI(app.getString(R.string.server_address)).port, screens = screens.root).start()
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun View.players(): List<LottieAnimationView> = when (this) {
        is LottieAnimationView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).players() }
        else -> emptyList()
    }

    private fun base64(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    @Test
    fun anInlineAnimationPlaysItsCompositionAndOneThatCannotBeReadIsHidden() {
        val animation = """{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":40,"h":20,"layers":[]}"""
        screens.newFile("intro.json").writeText(
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "intro", "children": [
                {"data#type": "AEAnimation",
                 "source": {"data#type": "AnimationSourceBase64", "encodedContent": "${base64(animation)}"}},
                {"data#type": "AEAnimation",
                 "source": {"data#type": "AnimationSourceBase64", "encodedContent": "${base64("not an animation")}"}}]}}
            """
        )
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        activity.handleAction(ActionNavigatePublic().apply { tag = "intro" })
        waitUntil { activity.currentActionFragment() != null }
        val (played, broken) = activity.currentActionFragment()!!.requireView().players()
        waitUntil { played.composition != null && broken.visibility == View.GONE }

        assertEquals(40, played.composition!!.bounds.width())
        assertTrue(played.frame > 0)
        assertEquals(View.VISIBLE, played.visibility)
        assertEquals(View.GONE, broken.visibility)
    }
}
