package app

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user ID's sheets: its status with the one button that blocks or unblocks, and the blocked user's choices. */
@RunWith(RobolectricTestRunner::class)
class UserIdSheetsTest {

    class Screen : AppCompatActivity(), SettingsToggleBottomSheet.ToggleListener, BlockedInfoBottomSheet.ActionListener {
        val calls = mutableListOf<String>()
        override fun onBlock() { calls += "block" }
        override fun onUnblock() { calls += "unblock" }
        override fun onContinue() { calls += "continue" }
    }

    private fun show(sheet: androidx.fragment.app.DialogFragment): Pair<Screen, android.view.View> {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        sheet.show(screen.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        return screen to sheet.requireView()
    }

    @Test
    fun statusButtonDoesTheOppositeOfTheStatus() {
        val (blockedScreen, blocked) = show(SettingsToggleBottomSheet.newInstance(true))
        assertEquals(blockedScreen.getString(R.string.user_id_status_blocked), blocked.findViewById<TextView>(R.id.status).text.toString())
        blocked.findViewById<Button>(R.id.toggleButton).performClick()
        assertEquals(listOf("unblock"), blockedScreen.calls)

        val (activeScreen, active) = show(SettingsToggleBottomSheet.newInstance(false))
        assertEquals(activeScreen.getString(R.string.user_id_block), active.findViewById<Button>(R.id.toggleButton).text.toString())
        active.findViewById<Button>(R.id.toggleButton).performClick()
        assertEquals(listOf("block"), activeScreen.calls)
    }

    @Test
    fun blockedUserCanUnblockOrGoOn() {
        val (screen, view) = show(BlockedInfoBottomSheet())
        view.findViewById<Button>(R.id.unblockButton).performClick()
        view.findViewById<Button>(R.id.continueButton).performClick()
        assertEquals(listOf("unblock", "continue"), screen.calls)
    }
}
