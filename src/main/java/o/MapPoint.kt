package o

import com.google.android.gms.maps.model.LatLng

/**
 * A point on the map, written from its one caller `o/MapBounds.kt`: made from a corner's latitude
 * and longitude, read back as the maps library's [LatLng].
 */
class MapPoint(latitude: Double, longitude: Double) {
    val latLng = LatLng(latitude, longitude)
}
