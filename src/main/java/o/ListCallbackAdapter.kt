/*
 * Adapts a no-argument callback into a list consumer that ignores the list.
 */
package o

internal class ListCallbackAdapter(private val onComplete: () -> Unit) : (List<ResultItem>) -> Unit {
    override fun invoke(list: List<ResultItem>) {
        onComplete()
    }
}
