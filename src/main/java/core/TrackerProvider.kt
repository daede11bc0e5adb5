/*
 * Builds a Tracker from the standard InputAccessor cast to TrackerSource and a context-specific
 * backend, wrapped by the factory decorator.
 */
package core

import android.content.Context

public object TrackerProvider {
    @JvmStatic
    public fun createTracker(context: Context): Tracker {
        val calculator = InputAccessor.Std.INSTANCE as TrackerSource
        val backend = Tracker.Factory.backendFor(context)
        return Tracker.Factory.decorator.decorate(DefaultTracker(calculator, backend))
    }
}
