package o

import app.KeyValue

/** One named value sent with a request or a tracked event. */
typealias RequestParam = KeyValue

/** A setting sent with the widget's accounts request, as one named value. */
typealias AccountRequest = KeyValue
