/*
 * When invoked, renders the stored request function with a handler that forwards non-null events
 * to the sink, then shows it on the activity's fragment manager.
 */
package o

import kotlinx.coroutines.Deferred

internal class CalendarConstraintsLambda1545(
    private val function: () -> Deferred<Response<Event>>,
    private val activity: BaseActivity,
    private val sink: Sink,
    private val client: Client
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) = this@CalendarConstraintsLambda1545.write(p1)

    fun write(unit: Unit) {
        val renderer = DrawMarkers.instance.render(
            function,
            CalendarConstraintsLambda15452(sink)
        )
        // The token-aware error handler is attached only while FeatureToggle is enabled. Otherwise
        // onError is left unset here.
        if (FeatureToggle.isEnabled()) {
            renderer.onError = CalendarConstraintsLambda15454(client, activity)
        }
        renderer.show(
            activity.supportFragmentManager)
    }
}
