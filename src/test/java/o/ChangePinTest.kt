package o

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import java.time.Duration
import app.AdaptiveActivity
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChangePinTest {

    class ScreenActivity : AdaptiveActivity()

    private fun changePinScreen(): ChangePinActivity {
        val screen = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val json = ObjectMapper().readValue(
            """{"data#type": "ActionInitiateChangePin", "successAction": {"data#type": "ActionCopyText", "payload": "done"}}""",
            Map::class.java
        ) as Map<String, Any?>
        screen.handleAction(ModelReader.read(json) as Action)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(ChangePinActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(ChangePinActivity::class.java, Intent(started)).setup().get()
        // The binding attaches its button's listener on its first frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    // Types the three PINs and taps the layout's action button.
    private fun ChangePinActivity.confirm(current: String, new: String, confirm: String): PinInputView {
        findViewById<PinInputView>(R.id.inputCurrentPin).setText(current)
        findViewById<PinInputView>(R.id.inputNewPin).setText(new)
        val confirmField = findViewById<PinInputView>(R.id.inputConfirmNewPin)
        confirmField.setText(confirm)
        val list = findViewById<ViewGroup>(R.id.rootView).getChildAt(0) as ViewGroup
        (0 until list.childCount).map { list.getChildAt(it) }.single { it is AppButton }.performClick()
        return confirmField
    }

    @Test
    fun theServersChangePinActionOpensThePinChangeWhoseNewPinMustMatchItsConfirmation() {
        val activity = changePinScreen()
        val confirm = activity.confirm("480516", "730285", "730286")
        assertEquals(activity.getString(R.string.password_confirmation_not_matching), confirm.error?.toString())
        assertEquals("", confirm.text.toString())

        activity.confirm("480516", "730285", "730285")
        assertNull(confirm.error?.toString())
        // The matching PIN goes on to the token server in the background (no user is logged in here, so it
        // ends in the error dialog): let its answer reach the main looper before the test ends.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
