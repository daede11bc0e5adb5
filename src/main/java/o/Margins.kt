/*
 * Holds four integer edge values, with equality, hashing and copy generated by the data class.
 */
package o

data class Margins(internal val left: Int, internal val top: Int, internal val right: Int, val bottom: Int) {

    override fun toString(): String =
        "setTranslationZ(IconCompatParcelizer=$left, MediaBrowserCompat\$CustomActionResultReceiver=$top, read=$right, write=$bottom)"

    companion object
}
