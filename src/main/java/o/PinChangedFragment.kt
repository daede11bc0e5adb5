/*
 * Screen fragment for a changed PIN. It reports the fixed analytics key and tag below, and on its
 * action step it looks up a Listener and calls onAction on it.
 */
package o

import android.os.Bundle

class PinChangedFragment : AutoValue_CrashlyticsReportWithSessionId<`AppBarLayout$BaseBehavior$SavedState$1`>(), AnalyticsEventSource {
    override val eventKey: String = "online:token:settings:security:pin+changed"

    override val eventTag: String = "settings"

    override fun read(drawable: Bundle) {
        `ResultReceiver$1`().write(this)
    }

    override fun `MediaBrowserCompat$MediaItem`() {
        // If the lookup yields null, onAction is not called.
        `AutoCrashlyticsReportEncoder$CrashlyticsReportSessionApplicationOrganizationEncoder`.read(this, null, Listener::class.java)?.onAction()
    }

    override fun X_(): Int {
        return 2131558572
    }

    interface Listener {
        fun onAction()
    }
}
