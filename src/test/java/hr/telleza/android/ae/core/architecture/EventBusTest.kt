/*
 * Checks how the event bus routes values, using a recorder listener. Each test builds a bus,
 * subscribes recorders to keys on named channels, dispatches values and compares what each
 * recorder logged. The cases cover matching on both key and channel, a dispatch's list of excluded
 * keys, and a lifecycle-bound subscription that stops delivering once its owner is destroyed.
 */
package hr.telleza.android.ae.core.architecture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import common.EventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Elements talk through the bus: a value set on one element's key reaches the elements that
 * subscribed to that key on the same channel, and nothing else.
 */
@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    /**
     * Logs each delivered event as channel/key=value, so one list comparison checks channel, key
     * and value together; a null value is logged as the text null.
     */
    private class Recorder : EventListener {
        val received = mutableListOf<String>()
        override fun onEvent(channel: String, key: String, value: String?) {
            received.add("$channel/$key=$value")
        }
    }

    @Test
    fun valueReachesOnlyListenersOfItsKeyAndChannel() {
        val bus = EventBus()
        val amount = Recorder()
        val other = Recorder()
        bus.channel("MAIN").subscribe(amount, "amount")
        bus.channel("MAIN").subscribe(other, "iban")
        // other listens for amount only on ERROR, so the MAIN dispatch below must reach it through
        // neither of its subscriptions.
        bus.channel("ERROR").subscribe(other, "amount")

        bus.channel("MAIN").dispatch("amount", "12.50", null)

        assertEquals(listOf("MAIN/amount=12.50"), amount.received)
        assertEquals(emptyList<String>(), other.received)
    }

    @Test
    fun excludedKeyIsNotDispatched() {
        val bus = EventBus()
        val listener = Recorder()
        bus.channel("MAIN").subscribe(listener, "amount")

        // The third argument lists keys to leave out; naming the dispatched key itself leaves no
        // listener to receive it.
        bus.channel("MAIN").dispatch("amount", "1", arrayOf("amount"))

        assertEquals(emptyList<String>(), listener.received)
    }

    @Test
    fun lifecycleSubscriptionEndsWhenItsOwnerIsDestroyed() {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the registry's main-thread checks; the tests then move its state
            // by hand.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val bus = EventBus()
        val listener = Recorder()
        bus.channel("MAIN").subscribeWithLifecycle(owner, listener, "amount")

        bus.channel("MAIN").dispatch("amount", "1", null)
        // Moving to DESTROYED is what ends the subscription, so the second value, 2, must not be
        // recorded.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        bus.channel("MAIN").dispatch("amount", "2", null)

        assertEquals(listOf("MAIN/amount=1"), listener.received)
    }
}
