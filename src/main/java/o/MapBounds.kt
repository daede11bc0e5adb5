/*
 * Wraps a LatLngBounds and copies its northeast and southwest corners into MapPoint fields when
 * constructed.
 */
package o

import com.google.android.gms.maps.model.LatLngBounds

class MapBounds(bounds: LatLngBounds) {

    constructor(southwest: MapPoint, northeast: MapPoint) : this(LatLngBounds(southwest.latLng, northeast.latLng))

    @JvmField
    val bounds = bounds

    @JvmField
    val northeast = MapPoint(bounds.northeast.latitude, bounds.northeast.longitude)
    @JvmField
    val southwest = MapPoint(bounds.southwest.latitude, bounds.southwest.longitude)
}
