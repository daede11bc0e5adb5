/*
 * Resolves a WordStore from typeface for the given string; a result of any other type fails the
 * cast.
 */
package o

internal class WordTypeLookupLambda(private val typeface: HostActivity) : Function1<String, WordStore> {
    fun lookup(p1: String): WordStore {
        val value = typeface.resolve(WordStore::class, p1) as WordStore
        return value
    }

    override fun invoke(p1: String): WordStore = lookup(p1)
}
