/*
 * Holds one Settings instance, created once and configured through UserMetadataDeclaration.
 */
package o

object UserMetadata {
    private val instance: Settings

    init {
        Settings(false).also(UserMetadataDeclaration).also { instance = it }
    }

    @JvmStatic
    fun settings(): Settings = instance
}
