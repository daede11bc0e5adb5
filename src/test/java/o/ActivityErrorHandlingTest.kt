package o

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActivityErrorHandlingTest {

    @Test
    fun anErrorHandedToTheActivityIsShownToTheUser() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        ExceptionHandlerA(activity, false).invoke(Exception("The card is blocked"))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The card is blocked", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
