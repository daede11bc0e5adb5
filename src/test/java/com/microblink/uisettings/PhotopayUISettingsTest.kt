/*
 * Checks that PhotopayUISettings.createFeedbackHandler picks the feedback shown while scanning
 * from the OCR result display mode.
 */
package com.microblink.uisettings

import com.microblink.fragment.overlay.components.feedback.OcrCharsFeedbackHandler
import com.microblink.fragment.overlay.components.feedback.OcrDotsFeedbackHandler
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandler
import com.microblink.uisettings.options.OcrResultDisplayMode
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotopayUISettingsTest {

    @Test
    fun displayModeChoosesTheFeedbackShownWhileScanning() {
        // ANIMATED_DOTS and STATIC_CHARS are checked only by the class of the handler they give.
        assertTrue(PhotopayUISettings.createFeedbackHandler(OcrResultDisplayMode.ANIMATED_DOTS) is OcrDotsFeedbackHandler)
        assertTrue(PhotopayUISettings.createFeedbackHandler(OcrResultDisplayMode.STATIC_CHARS) is OcrCharsFeedbackHandler)
        // NONE yields the shared EMPTY handler itself, checked by identity rather than by type.
        assertSame(RecognitionFeedbackHandler.EMPTY, PhotopayUISettings.createFeedbackHandler(OcrResultDisplayMode.NONE))
    }
}
