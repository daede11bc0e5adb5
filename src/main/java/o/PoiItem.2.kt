/*
 * Holds one point of interest, with coordinates, text fields and tags, and exposes it through the
 * Poi interface. It also keeps list state (selected, distance) that takes no part in equality.
 * isValid accepts a type 1 item with a blank identifier and otherwise defers to
 * IdentifierValidator. equals and hashCode both cover the same eleven constructor fields, so equal
 * items hash alike.
 */
package o

class PoiItem(var id: String,
              var name: String,
              var code: String,
              var identifier: String,
              var type: Int,
              var lon: Double,
              var lat: Double,
              var description: String?,
              var address: String?,
              var city: String?,
              var tags: List<String>): Poi {
    override fun descriptionText(): String? = description
    override fun longitude(): Double = lon
    override fun latitude(): Double = lat
    override fun cityName(): String? = null

    var selected = false

    var distance = 0.0

    /**
     * Built once from lat and lon at construction.
     */
    val location = Coordinates(lat, lon)

    /**
     * Computed once from the type passed to the constructor.
     */
    private val isTypeOne = type == 1

    // type 1 items with a blank identifier are accepted without validation
    fun isValid(): Boolean {
        // For example, type 1 with identifier "  " returns true without calling the validator,
        // while type 2 with the same identifier depends on IdentifierValidator.
        return (isTypeOne && identifier.isBlank()) || IdentifierValidator.isValid(identifier)
    }

    override fun toString(): String {
        return "POIItemExt(id='$id', type=$type, lon=$lon, lat=$lat, address=$address, city=$city)"
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, and null text fields add 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + type
        result = 31 * result + lon.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (identifier != other.identifier) return false
        if (type != other.type) return false
        // compareTo instead of == makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // Double.hashCode.
        if (lon.compareTo(other.lon) != 0) return false
        if (lat.compareTo(other.lat) != 0) return false
        if (description != other.description) return false
        if (address != other.address) return false
        if (city != other.city) return false
        if (tags != other.tags) return false

        return true
    }

}
