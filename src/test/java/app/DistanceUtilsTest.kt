/*
 * Sorts points by their distance from a fixed location in Zagreb. When a location is given, the
 * points come back nearest first, and each point's distance field holds metres. When no location
 * is given, the call returns the very same list instance untouched.
 */
package app

import android.location.Location
import o.PoiItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DistanceUtilsTest {
    /**
     * Only the id and the coordinates vary between points. The constructor receives lon before
     * lat, in that order.
     */
    private fun poi(id: String, lat: Double, lon: Double) =
        PoiItem(id, "HR", "Croatia", "open", 1, lon, lat, id, null, "Zagreb", listOf())

    private val here = Location("test").apply { latitude = 45.8131; longitude = 15.9775 }

    @Test
    fun poisAreSortedByGreatCircleDistance() {
        val split = poi("split", 43.5081, 16.4402)
        val square = poi("square", 45.8131, 15.9775)
        val rijeka = poi("rijeka", 45.3271, 14.4422)

        // The cast back to PoiItem below shows that the sorted list is typed more widely than its
        // elements.
        val sorted = listOf(split, square, rijeka).sortByDistance(here)!!

        assertEquals(listOf("square", "rijeka", "split"), sorted.map { (it as PoiItem).id })
        assertEquals(0.0, square.distance, 0.001)
        // Zagreb to Split is about 258.9 km along the great circle
        assertEquals(258_900.0, split.distance, 100.0)
    }

    @Test
    fun withoutLocationTheListStaysAsItIs() {
        val list = listOf(poi("b", 43.5, 16.4), poi("a", 45.8, 15.9))

        assertSame(list, list.sortByDistance(null))
    }
}
