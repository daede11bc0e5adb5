package o

/**
 * Turns a colour value given as text into a colour int.
 */
interface ColorParser {
    fun parseColor(value: String): Int
}
