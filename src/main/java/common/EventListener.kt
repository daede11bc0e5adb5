package common

/**
 * Receives what is dispatched on an EventBus channel: the channel's name, the event (an element's
 * key, for example) and its details.
 */
interface EventListener {
    fun onEvent(channel: String, key: String, value: String?)
}
