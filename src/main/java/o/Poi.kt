package o

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng

/**
 * A branch or ATM on the map, as the server's getPOIs lists it: type 1 is an ATM, type 2 a branch;
 * [tags] qualify it (for example "dnt", "business"), [services] are what the filter offers.
 */
class Poi(
    val id: String,
    val name: String,
    val type: Int,
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val info: String?,
    val services: List<String>,
    val tags: List<String>,
    val distance: Double
) {
    /** Shown as the selected marker. */
    var selected = false

    val position: LatLng
        get() = LatLng(latitude, longitude)

    companion object {
        /** One item of the server's POI list. */
        @Suppress("UNCHECKED_CAST")
        fun fromServer(item: Map<String, Any?>) = Poi(
            id = item["id"].toString(),
            name = item["name"] as? String ?: "",
            type = (item["type"] as? Number)?.toInt() ?: 0,
            latitude = (item["latitude"] as Number).toDouble(),
            longitude = (item["longitude"] as Number).toDouble(),
            address = item["address"] as? String,
            info = item["info"] as? String,
            services = item["services"] as? List<String> ?: emptyList(),
            tags = item["tags"] as? List<String> ?: emptyList(),
            distance = (item["distance"] as? Number)?.toDouble() ?: 0.0
        )

        /** One item of the server's POI list as the POI database stores it. */
        @Suppress("UNCHECKED_CAST")
        fun itemFromServer(item: Map<String, Any?>) = PoiItem(
            item["id"].toString(), item["countryId"] as String, item["countryName"] as String, item["status"] as String,
            (item["type"] as? Number)?.toInt() ?: 0, (item["longitude"] as Number).toDouble(), (item["latitude"] as Number).toDouble(),
            item["name"] as? String, item["address"] as? String, item["city"] as? String, item["services"] as? List<String> ?: emptyList()
        )

        /** A stored point, with what the server's answer adds to it ([served]: its info and tags). */
        fun fromItem(item: PoiItem, served: Poi?) = Poi(
            item.id, item.name ?: "", item.type, item.lat, item.lon, item.address, served?.info, item.services, served?.tags.orEmpty(), item.distance
        )
    }
}

/** The point the details view shows: the map's [Poi]. */
typealias PoiData = Poi

/** A geographic point: the maps library's LatLng. */
typealias GeoPoint = LatLng

/**
 * What the server's getPOIDetails adds to a point: a subheader (title, text and label/value rows)
 * and the contacts (phone, web, e-mail, meeting) the details view lists.
 */
class PoiDetails(val id: String, val subheader: Subheader?, val contacts: List<PoiContact>?) {

    class Subheader(val title: String?, val text: String?, val rows: List<Row>)

    class Row(val label: String?, val value: String?)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromServer(fields: Map<String, Any?>): PoiDetails {
            val rows = (fields["rows"] as? List<Map<String, Any?>>).orEmpty()
                .map { Row(it["label"] as? String, it["value"] as? String) }
            val contacts = (fields["contacts"] as? List<Map<String, Any?>>)?.map {
                PoiContact().apply {
                    title = it["title"] as? String ?: ""
                    subtitle = it["subtitle"] as? String
                    note = it["type"] as? String
                    url = it["value"] as? String
                }
            }
            return PoiDetails(
                fields["id"].toString(),
                Subheader(fields["name"] as? String, fields["address"] as? String, rows),
                contacts
            )
        }
    }
}

/** A contact's kind ("tel", "web", "email", "meeting"): the contact model keeps it as its note. */
val PoiContact.type: String?
    get() = note

/** What a contact opens (number, address, link): the contact model keeps it as its url. */
val PoiContact.value: String?
    get() = url

/**
 * The device's last known position, from the location providers the app may read; 0, 0 until one
 * is known.
 */
object LastKnownLocation {
    private var location: Location? = null

    fun latitude(): Double = location?.latitude ?: 0.0

    fun longitude(): Double = location?.longitude ?: 0.0

    fun location(): Location? = location

    /** Takes the newest fix any enabled provider has, when the location permission is granted. */
    fun update(context: Context) {
        if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        manager.getProviders(true)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
            ?.let { location = it }
    }

    /** Takes a fix the app was given (the action screens' location request). */
    fun update(location: Location) {
        this.location = location
    }

    /** Whether any provider that finds the device is switched on. */
    fun isEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
