package common

import android.graphics.Color

/** Colours the server sends as text ("#RRGGBB", "#AARRGGBB" or a colour name). */
object ColorParser {

    /** The colour [value] names, or [fallback] when it is missing or does not parse. */
    fun parse(value: String?, fallback: Int): Int {
        if (value == null) return fallback
        return try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            fallback
        }
    }
}
