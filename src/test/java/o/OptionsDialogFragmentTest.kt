/*
 * Shows OptionsDialogFragment in a host activity that implements its OptionListener and records
 * each callback as text. One test checks the message and that each button reports the screen type
 * given to newInstance. The other checks that a null second-option text hides that button.
 */
package o

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptionsDialogFragmentTest {

    /**
     * Calls are recorded in order, so the assertion checks both which callback ran and the screen
     * type it received.
     */
    class Host : AppCompatActivity(), OptionsDialogFragment.OptionListener {
        val chosen = mutableListOf<String>()
        override fun onFirstOption(screenType: Int) { chosen += "first $screenType" }
        override fun onSecondOption(screenType: Int) { chosen += "second $screenType" }
    }

    @Test
    fun returnsTheChosenOption() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = OptionsDialogFragment.newInstance(host, "Log out?", "Stay", "Log out", 3, "page", "typology")
        dialog.show(host.supportFragmentManager, "options")
        // Idling runs the fragment transaction queued by show(), so the dialog's binding exists
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle()

        val binding = dialog.binding as OptionsDialogBinding
        assertEquals("Log out?", binding.message.text.toString())
        binding.secondOption.performClick()
        binding.firstOption.performClick()
        // The second option is clicked before the first, so the list's order shows that each
        // button reached its own callback and both passed type 3.
        assertEquals(listOf("second 3", "first 3"), host.chosen)
    }

    @Test
    fun hidesAnOptionWithoutText() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The second-option text is null here, and the test expects that button to be GONE.
        val dialog = OptionsDialogFragment.newInstance(host, "Done", "OK", null, 1, null, null)
        dialog.show(host.supportFragmentManager, "options")
        shadowOf(Looper.getMainLooper()).idle()

        val binding = dialog.binding as OptionsDialogBinding
        assertEquals(View.GONE, binding.secondOption.visibility)
        assertEquals(View.VISIBLE, binding.firstOption.visibility)
    }
}
