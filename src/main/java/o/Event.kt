package o

/** An event that the push-notification forwarders (`CalendarConstraintsClosure1x2`/`1x4`, `CalendarConstraintsLambda15452`) hand to a [Sink]. */
class Event
