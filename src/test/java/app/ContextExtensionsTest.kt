/*
 * Checks two context helpers. showMessageDialog shows a dialog whose positive button reads "OK"
 * and runs the given action. copyToClipboard puts the text on the clipboard with a flag in its
 * description's extras marking it sensitive.
 */
package app

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ContextExtensionsTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets a freshly set-up
     * activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun messageDialogRunsItsActionFromTheDefaultButton() {
        var clicked = false
        // With null as the third argument, the positive button is expected to read "OK".
        showMessageDialog(activity, "Transfer sent", null) { clicked = true }

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("OK", button.text.toString())
        button.performClick()
        // Runs pending main-looper work before the flag is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(clicked)
    }

    @Test
    fun copiedTextIsMarkedSensitive() {
        copyToClipboard(activity, "123456")

        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("123456", clip.getItemAt(0).text.toString())
        // The flag sits under the platform's IS_SENSITIVE clip extra, which keeps the text out of
        // clipboard previews.
        assertTrue(clip.description.extras.getBoolean("android.content.extra.IS_SENSITIVE"))
    }
}
