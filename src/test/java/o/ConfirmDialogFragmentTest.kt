package o

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogFragmentTest {

    class Host : AppCompatActivity(), ConfirmDialogFragment.Listener {
        val confirmed = mutableListOf<Int>()
        override fun onConfirm(dialogId: Int) {
            confirmed += dialogId
        }
    }

    @Test
    fun showsItsTextsAndCallsTheHostBackWithTheDialogId() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = ConfirmDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("titleResId", R.string.language_title)
                putInt("messageResId", R.string.language_english)
                putInt("buttonResId", R.string.btn_ok)
                putInt("dialogId", 7)
            }
        }
        fragment.show(host.supportFragmentManager, "confirm")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = fragment.dialog as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Language", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("English", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(7), host.confirmed)
        assertFalse(dialog.isShowing)
    }
}
