package com.microblink.fragment.overlay.blinkcard

import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.uisettings.options.OcrResultDisplayMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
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

    @Test
    fun editScreenWithoutCardRecognizerIsRefused() {
        // the edit screen, or the manual entry button alone
        assertThrows(IllegalArgumentException::class.java) { BlinkCardOverlaySettings.Builder(RecognizerBundle()).setIsEditScreenEnabled(true).build() }
        assertThrows(IllegalArgumentException::class.java) { BlinkCardOverlaySettings.Builder(RecognizerBundle()).setShouldShowManualEntryButton(true).build() }
    }
}
