/*
 * Keeps named channels, each mapping event ids to weakly held listeners; channel(id) creates a
 * channel on first request and returns the stored one afterwards. Subscribing adds one weak
 * reference per id, and the lifecycle variants also attach an observer that empties those ids'
 * lists once the owner is destroyed. Dispatch calls onEvent on each still-reachable listener for
 * the event, passing the channel name, unless the exclude array names the event. Subscription,
 * dispatch and that cleanup all hold the channel's single lock.
 */
package hr.telleza.android.ae.core.architecture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import common.EventListener

class EventBus {

    companion object
    /* Channels are dynamic */

    class Channel(private val name: String) {
        /**
         * Weak references let a listener be collected without unsubscribing; its emptied entry
         * stays in the list and is skipped at dispatch. Subscribing the same listener twice to one
         * id adds two entries, so it hears each dispatch twice.
         */
        private val listeners: MutableMap<String, MutableList<WeakReference<EventListener>>> = ConcurrentHashMap()
        /**
         * The map is concurrent, but the lists inside it are plain mutable lists, so every add,
         * clear and iteration goes through this lock.
         */
        private val lock = Any()

        fun subscribe(listener: EventListener, vararg ids: String) {
            synchronized(lock) {
                ids.forEach { id ->
                    val list = listeners.getOrPut(id) { mutableListOf() }
                    list.add(WeakReference(listener))
                }
            }
        }

        /** Subscribes [listener] to [ids] for the life of [context]'s screen. */
        fun subscribe(context: o.PresenterContext, listener: EventListener, vararg ids: String) =
            subscribeWithLifecycle(context.owner, listener, *ids)

        fun subscribeWithLifecycle(owner: LifecycleOwner, listener: EventListener, vararg ids: String) {
            synchronized(lock) {
                // An owner that is already destroyed would never fire the cleanup observer, so
                // nothing at all is registered for it.
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    ids.forEach { id ->
                        val list = listeners.getOrPut(id) { mutableListOf() }
                        list.add(WeakReference(listener))
                    }
                    val observer = EventBusLifecycleObserver(listener) {
                        synchronized(lock) {
                            // Clears each id's entire list, so every listener on those ids is
                            // dropped, whichever call added it.
                            ids.forEach { id -> listeners[id]?.clear() }
                        }
                    }
                    owner.lifecycle.addObserver(observer)
                }
            }
        }

        /** Subscribes [listener] to [ids] for the life of [owner] (a picker's page hears its code so). */
        fun subscribe(owner: LifecycleOwner, listener: EventListener, vararg ids: String) = subscribeWithLifecycle(owner, listener, *ids)

        /** Dispatches [event] with its details, under the name a picker publishes its item's events by. */
        fun publish(event: String, details: String?, exclude: Array<String>?) = dispatch(event, details, exclude)

        /** Subscribes [listener] to [id] for the life of [context]'s screen (once), then dispatches [id]. */
        fun publish(context: o.PresenterContext, listener: EventListener, id: String) {
            // Compares by identity against the live references, so repeated publishes from the
            // same listener subscribe it only once; the second call finds it and goes straight to
            // dispatch.
            if (listeners[id]?.any { it.get() === listener } != true) subscribeWithLifecycle(context.owner, listener, id)
            dispatch(id, null, null)
        }

        fun dispatch(event: String, details: String?, exclude: Array<String>?) {
            synchronized(lock) {
                // With exclude ["a"], event "a" reaches no one; a null exclude never filters.
                if (exclude?.contains(event) == true) {
                    return
                }
                val list = listeners[event]
                if (list != null) {
                    list.forEach { listener ->
                        listener.get()?.onEvent(name, event, details)
                    }
                }
            }
        }

        inner class EventBusLifecycleObserver(private val listener: EventListener, private val onDone : () -> Unit)
            : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Tests the resulting state rather than the event, so this runs on ON_DESTROY and
                // unhooks itself before clearing.
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    source.lifecycle.removeObserver(this)
                    onDone()
                }
            }
        }
    }

    private val channels: MutableMap<String, Channel> = ConcurrentHashMap(4)

    fun channel(id: String): Channel {
        return channels.getOrPut(id) { Channel(id) }
    }
}
