/*
 * Forwards a non-null Event to the sink and drops null, so the sink never receives null.
 */
package o

internal class CalendarConstraintsClosure1x2(private val sink: Sink) :
    (Event?) -> Unit {
    override fun invoke(p1: Event?) {
        this@CalendarConstraintsClosure1x2.read(p1)
    }

    fun read(scale: Event?) {
            if (scale != null) {
                sink.onEvent(scale)
            }
        }
}
