package com.microblink.fragment.overlay.blinkcard

import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.uisettings.options.OcrResultDisplayMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlinkCardOverlaySettingsTest {

    @Test
    fun plainCardScanNeedsNoCardRecognizer() {
        val settings = BlinkCardOverlaySettings.Builder(RecognizerBundle()).build()

        assertFalse(settings.isEditScreenEnabled)
        assertFalse(settings.shouldShowManualEntryButton())
        assertEquals(OcrResultDisplayMode.ANIMATED_DOTS, settings.ocrResultDisplayMode)
    }

    @Test(expected = IllegalArgumentException::class)
    fun editScreenWithoutCardRecognizerIsRefused() {
        BlinkCardOverlaySettings.Builder(RecognizerBundle()).setIsEditScreenEnabled(true).build()
    }

    @Test(expected = IllegalArgumentException::class)
    fun manualEntryWithoutCardRecognizerIsRefused() {
        BlinkCardOverlaySettings.Builder(RecognizerBundle()).setShouldShowManualEntryButton(true).build()
    }
}
