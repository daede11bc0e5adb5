/*
 * Parses "#"-prefixed color strings; any other string yields black.
 */
package o

import android.graphics.Color

class HexColorParser : ColorParser {
    override fun parseColor(value: String): Int = if (value.startsWith("#")) Color.parseColor(value) else Color.BLACK
}
