package shared

import androidx.lifecycle.Observer
import hr.telleza.android.ae.core.architecture.EventBus
import o.PresenterContext

// The notification badge label's model and the pieces its presenter takes under these names.
typealias NotificationElement = o.LabelNotificationBadge
typealias EnabledObserver<T> = Observer<T>

/** The event bus of the screen that shows an element. */
object BusProvider {
    fun busOf(context: PresenterContext): EventBus? = context.eventBus()
}
