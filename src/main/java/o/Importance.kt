/*
 * Holds an integer importance, a label, and an optional detail that can be reassigned later.
 */
package o

data class Importance(
    val importance: Int,
    val label: String,
    var detail: String? = null
) {
    /**
     * Replaces the data-class default text, so printed names differ from property names.
     */
    override fun toString(): String = "getImportance(RemoteActionCompatParcelizer=$importance, write=$label, read=$detail)"
}
