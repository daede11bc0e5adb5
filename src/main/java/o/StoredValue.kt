package o

import app.KeyValue

/** A setting as it is stored: its key and value (null when not set). */
typealias StoredValue = KeyValue
