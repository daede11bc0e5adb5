package o

import android.content.Context
import app.CrmbTracker

/** Sends app events with their values to the analytics tracker. */
class EventTracker {
    fun track(context: Context?, event: String, params: List<RequestParam>?) {
        CrmbTracker.trackEvent(context, event, params)
    }

    companion object {
        @JvmField
        val DEFAULT = EventTracker()

        @JvmStatic
        fun track(tracker: EventTracker, context: Context?, event: String, params: List<RequestParam>?) {
            tracker.track(context, event, params)
        }
    }
}
