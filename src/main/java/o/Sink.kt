package o

/** Told of each non-null [Event] that `CalendarConstraintsClosure1x2`/`1x4` and `CalendarConstraintsLambda15452` forward. */
interface Sink {
    fun onEvent(event: Event)
}
