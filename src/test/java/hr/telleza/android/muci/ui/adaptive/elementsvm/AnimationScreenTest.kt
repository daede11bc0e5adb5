/*
 * Serves a screen with two AEAnimation elements whose sources are inline base64. The first holds a
 * minimal Lottie composition 40 px wide, and the second holds plain text that is not JSON. After
 * waiting for the first to load and the second to be hidden, the test expects the first to be
 * visible with its composition, playing past frame 0, and the second to be gone.
 */
package hr.telleza.android.muci.ui.adaptive.elementsvm

import android.util.Base64
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ServerScreens
import server.all
import server.waitUntil

@RunWith(RobolectricTestRunner::class)
class AnimationScreenTest {

    @get:Rule
    val screens = ServerScreens()

    /**
     * NO_WRAP keeps the encoding on a single line, so it can sit inside the JSON string literal of
     * the spec.
     */
    private fun base64(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    @Test
    fun anInlineAnimationPlaysItsCompositionAndOneThatCannotBeReadIsHidden() {
        val animation = """{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":40,"h":20,"layers":[]}"""
        screens.screen("intro", """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "intro", "children": [
                {"data#type": "AEAnimation",
                 "source": {"data#type": "AnimationSourceBase64", "encodedContent": "${base64(animation)}"}},
                {"data#type": "AEAnimation",
                 "source": {"data#type": "AnimationSourceBase64", "encodedContent": "${base64("not an animation")}"}}]}}
            """)
        val activity = screens.open("intro")
        // The destructuring relies on all() returning exactly these two views in layout order, the
        // valid animation first.
        val (played, broken) = activity.currentActionFragment()!!.requireView().all(LottieAnimationView::class.java)
        waitUntil { played.composition != null && broken.visibility == View.GONE }

        assertEquals(40, played.composition!!.bounds.width())
        assertTrue(played.frame > 0)
        assertEquals(View.VISIBLE, played.visibility)
        assertEquals(View.GONE, broken.visibility)
    }
}
