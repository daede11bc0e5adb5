package com.microblink.entities.recognizers.photopay.germany.slip

import android.os.Parcel
import com.microblink.recognizers.photopay.germany.slip.GermanSlipRecognitionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A German slip result travels from the scan screen back to the payment form as a parcel: it must
 * come back with the slip's values under the fields the payment form reads, and an empty result
 * must give neutral values instead of failing.
 */
@RunWith(RobolectricTestRunner::class)
class GermanySlipRecognizerResultTest {

    private fun roundTrip(slip: GermanSlipRecognitionResult?): GermanySlipRecognizer.Result {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(slip, 0)
            parcel.setDataPosition(0)
            return GermanySlipRecognizer.Result.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun slipValuesSurviveTheParcel() {
        val slip = GermanSlipRecognitionResult(0L, true, true)
        slip.resultHolder.putString("IBAN", "DE89370400440532013000")
        slip.resultHolder.putString("RecipientName", "Stadtwerke Musterstadt")
        slip.resultHolder.putString("Reference", "RG 2026-0042")
        slip.resultHolder.putInt("Amount", 12345)
        slip.resultHolder.putString("Currency", "EUR")

        val result = roundTrip(slip)

        assertEquals("DE89370400440532013000", result.iban)
        assertEquals("Stadtwerke Musterstadt", result.recipientName)
        assertEquals("RG 2026-0042", result.referenceNumber)
        assertEquals(12345, result.amount)
        assertEquals("123.45", result.parsedAmount.toPlainString())
        assertEquals("EUR", result.currency)
    }

    @Test
    fun emptyResultGivesNeutralValues() {
        val result = roundTrip(null)

        assertNull(result.iban)
        assertEquals(0, result.amount)
        assertNull(result.parsedAmount)
    }
}
