package o

import android.content.Context
import app.CrmbTracker

/** Sends app events with their values to the analytics tracker. */
class EventTracker {
    /** Sent on the caller's thread: the push service hands messages over off the main thread. */
    fun track(context: Context?, event: String, params: List<RequestParam>?) {
        CrmbTracker.trackEvent(context, event, params, false)
    }

    companion object {
        @JvmField
        val DEFAULT = EventTracker()

        @JvmStatic
        fun track(tracker: EventTracker, context: Context?, event: String, params: List<RequestParam>?) {
            tracker.track(context, event, params)
        }

        // A row's tap, tracked under its click event when it has one.
        @JvmStatic
        fun track(context: Context?, event: String?) {
            event?.let { DEFAULT.track(context, it, null) }
        }
    }
}
