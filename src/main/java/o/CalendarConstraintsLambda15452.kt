/*
 * Forwards the event to the sink only when it is non-null; nulls are dropped.
 */
package o

internal class CalendarConstraintsLambda15452(private val sink: Sink) :
    (Event?) -> Unit {
    override fun invoke(p1: Event?) {
      onEvent(p1)
    }

    fun onEvent(scale: Event?) {
            if (scale != null) {
                sink.onEvent(scale)
            }
        }
}
