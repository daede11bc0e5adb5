package o

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The PIN dialog's layout (dialog_pin) as the mapper binds it: its texts, a PIN typed, submit and cancel. */
@RunWith(RobolectricTestRunner::class)
class PinInputBindingTest {

    @Test
    fun pinDialogTakesADigitPinAndCancels() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<PinInputBinding>(LayoutInflater.from(activity), R.layout.dialog_pin, null, false)
        val field = binding.pinLayout.editText as EditText
        val taken = mutableListOf<String>()
        var cancelled = 0
        binding.setModel(object : CameraPosition {
            override val MediaDescriptionCompat = CharWhitelist("0123456789")
            override val write = "4 to 8 digits"
            override val `MediaBrowserCompat$ItemReceiver` = "PIN"
            override val IconCompatParcelizer = "Wrong PIN"
            override val `MediaBrowserCompat$CustomActionResultReceiver` = "Confirm"
            override val read_4: () -> Unit = { cancelled++ }
            override fun `MediaDescriptionCompat$1`() { taken += field.text.toString() }
        })
        binding.executePendingBindings()

        assertEquals("PIN", binding.pinLayout.hint.toString())
        assertEquals("4 to 8 digits", binding.pinLayout.helperText.toString())
        assertEquals("Wrong PIN", binding.errorView.text.toString())
        assertEquals("Confirm", (binding.submitButton as TextView).text.toString())
        field.setText("12a4")
        binding.submitButton.performClick()
        assertEquals(listOf("124"), taken)
        binding.cancelButton.performClick()
        assertEquals(1, cancelled)
    }
}
