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
}
