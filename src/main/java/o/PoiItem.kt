/*
 * PoiItem describes one point of interest with ids, a country, a status, a type, coordinates,
 * three optional notes and a list of service strings, and serves its position and distance to
 * PlaceEntry users. It is built either through the full constructor or from a Parcel, and the
 * Parcel constructor reads the fields in the order writeToParcel writes them: id, countryId,
 * countryName, status, type, lon, lat, the three notes as flag plus string, then the services
 * count and strings. read() checks the required fields before the object is used.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import app.PlaceEntry
import com.google.android.gms.maps.model.LatLng
import kotlin.properties.Delegates

open class PoiItem() : ParcelableResponse, PlaceEntry {
    var itemName: String = "POIItem"

    lateinit var id: String

    lateinit var countryId: String

    lateinit var countryName: String

    lateinit var status: String

    /**
     * Delegates.notNull throws IllegalStateException if the value is read before it is assigned,
     * which read() relies on.
     */
    var type: Int by Delegates.notNull()

    /** Point of interest geographic longitude. */
    var lon: Double by Delegates.notNull()

    /** Point of interest geographic latitude. */
    var lat: Double by Delegates.notNull()

    var note1: String? = null

    var note2: String? = null

    var note3: String? = null

    lateinit var services: List<String>

    /** Name, address and city of the point, as the POI database stores them. */
    @JvmField
    var name: String? = null

    @JvmField
    var address: String? = null

    @JvmField
    var city: String? = null

    /**
     * Builds a new LatLng on each access, passing latitude first even though lon is stored and
     * parcelled before lat.
     */
    override val point: LatLng
        get() = LatLng(lat, lon)

    /** Metres from the user's location, once the list was sorted by distance; 0 until then. */
    override var distance = 0.0

    /**
     * Sets every field that read() checks, so an object built this way passes it; the three notes
     * stay null.
     */
    constructor(
        id: String,
        countryId: String,
        countryName: String,
        status: String,
        type: Int,
        lon: Double,
        lat: Double,
        name: String?,
        address: String?,
        city: String?,
        services: List<String>
    ) : this() {
        this.id = id
        this.countryId = countryId
        this.countryName = countryName
        this.status = status
        this.type = type
        this.lon = lon
        this.lat = lat
        this.name = name
        this.address = address
        this.city = city
        this.services = services
    }

    /**
     * Null strings read back as "", so a lateinit field is always set after this, even when the
     * written value was absent.
     */
    constructor(parcel: Parcel) : this() {
        this.id = parcel.readString() ?: ""
        this.countryId = parcel.readString() ?: ""
        this.countryName = parcel.readString() ?: ""
        this.status = parcel.readString() ?: ""
        this.type = parcel.readInt()
        this.lon = parcel.readDouble()
        this.lat = parcel.readDouble()
        // Each note is a flag int; 0 means null and no string follows, any other value means a
        // string follows.
        this.note1 = if (parcel.readInt() == 0) null else parcel.readString()
        this.note2 = if (parcel.readInt() == 0) null else parcel.readString()
        this.note3 = if (parcel.readInt() == 0) null else parcel.readString()
        // A negative count leaves the list unset
        val size = parcel.readInt()
        if (size >= 0) {
            this.services = ArrayList()
            for (i in 0 until size) {
                (services as MutableList<String>).add(parcel.readString() ?: "")
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(countryId)
        parcel.writeString(countryName)
        parcel.writeString(status)
        // lon is written before lat, and the Parcel constructor reads them in that same order.
        parcel.writeInt(
            type
        )
        parcel.writeDouble(
            lon
        )
        parcel.writeDouble(
            lat
        )
        if (note1 == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(note1)
        }
        if (note2 == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(note2)
        }
        if (note3 == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(note3)
        }
        // Writes the count and then each service string; an empty list writes only 0.
        parcel.writeInt(services.size)
        for (item in services) {
            parcel.writeString(item)
        }
    }

    // Throws if a required field has not been set
    fun read() {
        // lateinit fields are checked with isInitialized, which reports whether they were assigned
        // without reading them.
        if (!::id.isInitialized)
            throw RuntimeException(
                "Required response field id of type POIItem is missing"
            )
        if (!::countryId.isInitialized)
            throw RuntimeException(
                "Required response field countryId of type POIItem is missing"
            )
        if (!::countryName.isInitialized)
            throw RuntimeException(
                "Required response field countryName of type POIItem is missing"
            )
        if (!::status.isInitialized)
            throw RuntimeException(
                "Required response field status of type POIItem is missing"
            )
        // Delegated notNull properties have no isInitialized check, so the value is read and the
        // IllegalStateException is turned into a message naming the field.
        try {
            type
        } catch (expr: IllegalStateException) {
            throw RuntimeException(
                "Required response field type of type POIItem is missing"
            )
        }
        try {
            lon
        } catch (expr: IllegalStateException) {
            throw RuntimeException(
                "Required response field lon of type POIItem is missing"
            )
        }
        try {
            lat
        } catch (expr: IllegalStateException) {
            throw RuntimeException(
                "Required response field lat of type POIItem is missing"
            )
        }
        // After the Parcel constructor reads a negative services count, the list is unset and this
        // check throws.
        if (!::services.isInitialized)
            throw RuntimeException(
                "Required response field services of type POIItem is missing"
            )
    }

    /**
     * Returns the fixed tag, not the item's contents.
     */
    override fun toString() = "POIItem"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoiItem> {
            override fun newArray(size: Int): Array<PoiItem?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): PoiItem {
                return PoiItem(parcel)
            }
        }
    }
}
