package shared

import androidx.lifecycle.Lifecycle

// The lifecycle events under the names the timer label's presenter marks its teardown with.
object LifecycleSource {
    typealias LifecycleEvent = Lifecycle.Event
}

/** Marks the lifecycle event a presenter method answers (the first commit's `o.OnEvent`); the screen calls onDestroy itself. */
typealias OnEvent = o.OnEvent
