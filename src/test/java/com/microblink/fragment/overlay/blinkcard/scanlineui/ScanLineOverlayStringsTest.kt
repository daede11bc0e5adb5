package com.microblink.fragment.overlay.blinkcard.scanlineui

import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanLineOverlayStringsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun messagesSurviveAParcelInTheirOwnPlaces() {
        val strings = ScanLineOverlayStrings.Builder(context)
            .setFrontSideInstructions("front")
            .setFlipCardInstructions("flip")
            .setGlareMessage("glare")
            .setManualEntryMessage("manual")
            .build()
        val parcel = Parcel.obtain()
        strings.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val restored = ScanLineOverlayStrings.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("front", restored.frontSideInstructions)
        assertEquals("flip", restored.flipCardInstructions)
        assertEquals("glare", restored.glareMessage)
        assertEquals("manual", restored.manualEntryMessage)
    }
}
