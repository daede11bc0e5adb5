/*
 * Writes UserDetails to a Parcel and reads it back through its CREATOR, checking that the feature
 * list keeps its pairs and that a null list comes back null.
 */
package o

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDetailsTest {

    /**
     * Rewinding to position 0 is what lets the creator read from the start of the written data.
     * The parcel is recycled only after the copy is made.
     */
    private fun roundTrip(details: UserDetails): UserDetails {
        val parcel = Parcel.obtain()
        details.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return UserDetails.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun featuresCrossAParcelAndNoFeaturesStaysNull() {
        val details = UserDetails().apply {
            status = 2
            name = "Ana"
            countryLabel = "SI"
            features = listOf(KeyValuePair("pay", "Payments"))
        }
        val copy = roundTrip(details)
        assertEquals(listOf("pay" to "Payments"), copy.features!!.map { it.value to it.label })
        assertEquals("Ana", copy.name)

        // The same object is reused with features cleared, so the second round trip differs from
        // the first only in the null list.
        details.features = null
        assertNull(roundTrip(details).features)
    }
}
