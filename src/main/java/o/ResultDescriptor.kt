/*
 * Holds a key, a value, an optional Uri and a mutable parse result that starts as null.
 */
package o

import android.net.Uri

class ResultDescriptor(val key: String, val value: String, internal val uri: Uri?) {
    var result: ResultParser.Result? = null
}
