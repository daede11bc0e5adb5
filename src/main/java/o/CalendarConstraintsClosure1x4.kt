/*
 * Passes each non-null Event to the sink; a null event is ignored.
 */
package o

internal class CalendarConstraintsClosure1x4(private val sink: Sink) :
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
