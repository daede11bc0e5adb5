package o

import java.util.concurrent.atomic.AtomicInteger

/** Ids for the notifications the app shows, a new one each time so none replaces another. */
object NotificationIds {
    private val last = AtomicInteger(0)

    fun nextNotificationId(): Int = last.incrementAndGet()
}
