package o

import android.content.Context
import android.graphics.Typeface

/**
 * Written from its one user, o.FontStyles: the text styles a key names ("b1", "r03", ...), each a
 * typeface and a scale, a size read from text, and the size used when none is given.
 */
interface FontStyleProvider {
    fun parseSize(context: String): Int

    fun style(language: String): FontStyle

    fun defaultSize(): Int

    /** A style: its typeface and its scale. */
    class FontStyle(val typeface: Typeface, val scale: Float)
}

/** o.FontStyles loads its fonts under this name: FontResourceLoader's loadTypeface. */
fun FontResourceLoader.loadFont(context: Context, id: Int): Typeface? = loadTypeface(context, id)
