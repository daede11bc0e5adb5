/*
 * Pairs a service id with a name. equals and hashCode use only those two fields, so instances with
 * the same id and name act as the same key.
 */
package o

class PoiService(val id: String, val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiService) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode() * 31 + name.hashCode()
    }

    override fun toString(): String {
        return "POIServiceExt(id=$id, name=$name)"
    }
}
