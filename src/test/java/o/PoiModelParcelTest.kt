package o

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The branch/ATM models the map reads from the server travel as parcels and read back what they wrote. */
@RunWith(RobolectricTestRunner::class)
class PoiModelParcelTest {

    private fun <T : Parcelable> roundTrip(model: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            model.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun workingHoursKeepTheirRowsInOrderAndAMissingNote() {
        val hours = HungaryPayerIdParser.Result().apply {
            title = "Working hours"
            items = listOf(WorkingHoursEntry("08:00-16:00", "Mon-Fri"), WorkingHoursEntry("closed", "Sun"))
        }

        val read = roundTrip(hours, HungaryPayerIdParser.Result.CREATOR)

        assertEquals("Working hours", read.title)
        assertNull(read.note)
        assertEquals(listOf("Mon-Fri" to "08:00-16:00", "Sun" to "closed"), read.items.map { it.label to it.value })
    }
}
