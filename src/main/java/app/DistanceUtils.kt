/*
 * Computes the great-circle distance from a location to each PlaceEntry with the haversine formula
 * and stores it in metres in the entry's distance field. It then returns the entries sorted
 * nearest first, and formatDistance turns metres into a short label.
 */
@file:JvmName("DistanceUtils")

package app

import android.location.Location
import kotlin.math.roundToInt
import com.google.android.gms.maps.model.LatLng

fun List<PlaceEntry>?.sortByDistance(location: Location?): List<PlaceEntry>? {

    if (location == null) {
        // Without a location, the list comes back unsorted and no distance is changed.
        return this
    }

    val currentPoint = LatLng(location.latitude, location.longitude)

    this?.forEach {

        val point = it.point

        val lat1 = Math.toRadians(currentPoint.latitude)
        val lng1 = Math.toRadians(currentPoint.longitude)
        val lat2 = Math.toRadians(point.latitude)
        val lng2 = Math.toRadians(point.longitude)

        val dlat = lat1 - lat2
        val dlng = lng1 - lng2

        val sinDlat = Math.sin(dlat * 0.5)
        val sinDlng = Math.sin(dlng * 0.5)

        // Haversine formula
        val x = sinDlat * sinDlat +
                sinDlng * sinDlng * Math.cos(lat1) * Math.cos(lat2)

        val ad = 2 * Math.asin(Math.sqrt(x))

        // Multiplies the central angle in radians by the sphere radius in metres; the entries are
        // changed in place even though a new sorted list is returned.
        it.distance = ad * 6371009
    }

    return this?.sortedBy { it.distance }
}

/**
 * Examples: 0.0 gives "", 742.6 gives "743m", 12345 gives "12km", and 500490 or more gives ">
 * 500km".
 */
fun Double.formatDistance() = if (this == 0.0) "" else if (this < 1000) "${this.roundToInt()}m" else {
    val distanceKm = this / 1000
    if (distanceKm < 500.49) "${distanceKm.roundToInt()}km" else "> 500km"
}
