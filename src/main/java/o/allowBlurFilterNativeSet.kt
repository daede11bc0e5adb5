/*
 * Declares read and open, and both end by throwing; open first compares the owner's scope with
 * read.read.
 */
package o

internal class allowBlurFilterNativeSet<T> protected constructor() : BlinkCardProcessingStatus<T>(null) {

    @JvmField
    var scopes: HashMap<String, T>? = null

    override fun read(get: allowBlurFilterNativeGet): T {
        throw NullPointerException()
    }

    override fun open(get: allowBlurFilterNativeGet): T {
        // A scope other than read.read throws IllegalStateException naming the owner's id.
        return when (get.owner.scope) {
            read.read -> {
                fullDocumentImageExtensionFactorsNativeSet.execute(this) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }

            else -> throw IllegalStateException("Wrong Scope: trying to open instance for ${get.owner.id} in $read")
        }
    }
}
