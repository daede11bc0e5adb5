package o

/** The notifications shown, by id, with the section each came for. */
class NotificationRegistry {
    private val sections = LinkedHashMap<Int, String>()

    @Synchronized
    fun register(notificationId: Int, section: String) {
        sections[notificationId] = section
    }
}
