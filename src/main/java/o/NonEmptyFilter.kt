/*
 * Predicate that keeps only non-empty strings, used to filter split refresh tags.
 */
package o

internal object NonEmptyFilter : Function1<String, Boolean> {
    override fun invoke(it: String): Boolean {
        return !it.isEmpty()
    }
}
