package com.microblink.recognizers.photopay.croatia.slip

import android.os.Bundle
import android.os.Parcel
import com.microblink.recognizers.photopay.croatia.CroatianSlipId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CroatianSlipRecognitionResultTest {

    /** A result as the engine hands it over: its keyed fields travel in a Parcel. */
    private fun resultOf(vararg fields: Pair<String, String>): CroatianSlipRecognitionResult {
        val holder = Bundle()
        fields.forEach { (key, value) -> holder.putString(key, value) }
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(holder)
            parcel.setDataPosition(0)
            return CroatianSlipRecognitionResult.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun slipPartsAreToldApartByTheirText() {
        assertEquals(CroatianSlipId.HUB3_LEFT, resultOf("SlipID" to "HUB3 left part").slipID)
        assertEquals(CroatianSlipId.HUB3_RIGHT, resultOf("SlipID" to "HUB3 right part").slipID)
        assertEquals(CroatianSlipId.HUB1_LEFT, resultOf("SlipID" to "HUB1 left part").slipID)
        assertEquals(CroatianSlipId.HUB1_RIGHT, resultOf("SlipID" to "HUB1 right part").slipID)
    }

    @Test
    fun unknownOrMissingSlipPartGivesNoId() {
        assertNull(resultOf("SlipID" to "HUB3 middle part").slipID)
        assertNull(resultOf().slipID)
    }

    @Test
    fun payerAndRecipientFieldsAreReadFromTheirOwnKeys() {
        val result = resultOf(
            "IBAN" to "HR1210010051863000160",
            "PayerIBAN" to "HR6623400093236512847",
            "Reference" to "123-456",
            "PayerReference" to "999",
            "ReferenceModel" to "HR01",
        )

        assertEquals("HR1210010051863000160", result.iban)
        assertEquals("HR6623400093236512847", result.payerIBAN)
        assertEquals("123-456", result.referenceNumber)
        assertEquals("999", result.payerReferenceNumber)
        assertEquals("HR01", result.referenceModel)
        assertNull(result.payerReferenceModel)
    }
}
