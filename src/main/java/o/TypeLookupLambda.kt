/*
 * Maps a string to the DocumentStore that typeface resolves for it, casting the result.
 */
package o

internal class TypeLookupLambda(private val typeface: HostActivity) : Function1<String, DocumentStore> {
    override fun invoke(p1: String): DocumentStore = read(p1)

    fun read(p1: String): DocumentStore {
        val value = typeface.resolve(DocumentStore::class, p1) as DocumentStore
        return value
    }
}
