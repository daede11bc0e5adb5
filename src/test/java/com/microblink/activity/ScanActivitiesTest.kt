/*
 * Opens four SDK scan activities in turn from an explicit Intent and checks that each one resolves
 * in the package manager. It then answers each licence dialog and checks that the activity
 * finishes with a cancelled result.
 */
package com.microblink.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.microblink.entities.recognizers.RecognizerBundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The scanning SDK's ready-made scan screens are registered and open from an Intent, but without a
 * licence the engine does not start: the screen shows the refusal and closes as cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class ScanActivitiesTest {

    @Test
    fun eachScanScreenOpensAndIsRefusedWithoutALicence() {
        val app = RuntimeEnvironment.getApplication()
        for (screen in listOf(PhotopayActivity::class.java, OcrLineScanActivity::class.java,
                FieldByFieldScanActivity::class.java, DocumentCaptureActivity::class.java)) {
            val intent = Intent(app, screen)
            // The screens read their recognizers from the Intent; an empty bundle is enough to
            // reach the licence check.
            RecognizerBundle().saveToIntent(intent)
            assertNotNull("$screen is registered", app.packageManager.resolveActivity(intent, 0))

            val activity = Robolectric.buildActivity(screen, intent).setup().get()

            // Read right after setup, so it is the dialog this screen has just shown.
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertTrue(shadowOf(dialog).message.toString().contains("licence"))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // The dismissal and the finish it leads to run through the main looper.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        }
    }
}
