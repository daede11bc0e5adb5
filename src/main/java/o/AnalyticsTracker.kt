package o

import android.content.Context
import app.CrmbTracker

/** The app's tracker (CrmbTracker) under the names the screens call it by. */
object AnalyticsTracker {
    /** A button or link the user pressed, on a page of the given section. */
    fun trackAction(context: Context?, name: String, section: String?) {
        CrmbTracker.trackButton(context, name, section)
    }

    /** A page (state) the user reached, with its values. */
    fun trackState(context: Context?, name: String, params: List<KeyValue>?) {
        CrmbTracker.track(context, name, params, true)
    }

    /** A page (state) the user reached, in the given section. */
    fun trackState(context: Context?, name: String, section: String?) {
        CrmbTracker.trackPage(context, name, section)
    }

    /** An event (a call to action) on a page of the given section. */
    fun trackEvent(context: Context?, name: String, section: String?) {
        CrmbTracker.trackButton(context, name, section)
    }

    /** An event (a call to action) on a page of the given section, under the name the token's screens call. */
    fun logEvent(context: Context?, name: String, section: String?) = trackEvent(context, name, section)

    /** A button pressed on a page of the given section. */
    fun trackClick(context: Context?, name: String, section: String?) {
        CrmbTracker.trackButton(context, name, section)
    }

    /**
     * The server's track data: a state ("TrackDataState") is a page view and an action
     * ("TrackDataAction") an event, under its trigger's name with its values; other kinds send nothing.
     */
    fun track(context: Context?, state: TrackData) {
        val params = state.items?.map { KeyValue(it.label, it.value) }
        when (state.toString()) {
            "TrackDataState" -> CrmbTracker.track(context, state.trigger, params, true)
            "TrackDataAction" -> CrmbTracker.trackEvent(context, state.trigger, params, true)
        }
    }

    /** Each of the track data in order; none tracks nothing. */
    fun trackAll(context: Context?, states: List<TrackData>?) {
        states?.forEach { track(context, it) }
    }

    /** The tracker, for the callers that take it as a value. */
    val instance: AnalyticsTracker
        get() = this

    /** An event with its values, sent by the given tracker. */
    fun logEvent(tracker: AnalyticsTracker, context: Context?, name: String, params: List<EventParameter>) {
        tracker.trackState(context, name, params)
    }
}
