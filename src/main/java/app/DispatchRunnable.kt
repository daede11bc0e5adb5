/*
 * Running it passes the held event to the subscriber's listener.
 */
package app

class DispatchRunnable(
    @JvmField val subscriber: EventSource.Subscriber,
    @JvmField val event: Event
) : Runnable {
    override fun run() {
        subscriber.listener.onEvent(event)
    }
}
