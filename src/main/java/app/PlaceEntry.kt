package app

import com.google.android.gms.maps.model.LatLng

/**
 * A place in a list that can be sorted by its distance from the user.
 */
interface PlaceEntry {
    val point: LatLng

    var distance: Double
}
