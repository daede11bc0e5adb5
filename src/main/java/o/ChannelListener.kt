package o

import common.EventListener

/** An EventBus listener that takes each value dispatched on a channel it subscribed to. */
interface ChannelListener : EventListener {
    fun onChannelValue(channel: String, key: String, value: String?)

    override fun onEvent(channel: String, key: String, value: String?) = onChannelValue(channel, key, value)
}
