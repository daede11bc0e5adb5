package o

import com.google.android.gms.maps.model.LatLngBounds

class MapBounds(bounds: LatLngBounds) {

    /**
     * Builds the bounds from two corner points given southwest first.
     */
    constructor(southwest: MapPoint, northeast: MapPoint) : this(LatLngBounds(southwest.latLng, northeast.latLng))

    @JvmField
    val bounds = bounds

    /**
     * Corners are copied out of the bounds once, at construction.
     */
    @JvmField
    val northeast = MapPoint(bounds.`MediaBrowserCompat$CustomActionResultReceiver`.read, bounds.`MediaBrowserCompat$CustomActionResultReceiver`.`MediaBrowserCompat$CustomActionResultReceiver`)
    @JvmField
    val southwest = MapPoint(bounds.write.read, bounds.write.`MediaBrowserCompat$CustomActionResultReceiver`)
}
