package common

/**
 * The key/value details that the visible elements of a screen add to an event, in the order added.
 */
class EventDetails {

    private val details = LinkedHashMap<String, String?>()

    fun add(key: String, value: String?): EventDetails {
        details[key] = value
        return this
    }

    fun asMap(): Map<String, String?> = details

    fun put(key: String, value: String?): EventDetails = add(key, value)

    fun addAll(values: Map<String, String?>) = values.forEach { (key, value) -> add(key, value) }

    fun contains(key: String): Boolean = details.containsKey(key)

    operator fun get(key: String): String? = details[key]
}
