/*
 * Maps a search string to one of the holder's strings. The parsed Keyword and the kind go to
 * Finder, and a miss yields null.
 */
package o

import kotlin.jvm.internal.Lambda

internal class ErrorIconAction20(private val kind: Int, private val holder: ErrorIconHolder) : Lambda<String?>(1),
    Function1<String, String?> {
    override fun invoke(p1: String): String? = lookupString(p1)

    fun lookupString(search: String): String? = Finder.find(Keyword.parse(search), kind)?.let { holder.getString(it.toInt()) }
}
