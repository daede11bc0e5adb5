package o

import android.text.InputFilter
import android.widget.TextView

/** The characters a field may hold (a PIN's digits, for example). */
class CharWhitelist(val chars: String)

object CharWhitelistBinder {
    /** Keeps out of [view] every character not in [whitelist]; no whitelist lets all in. */
    @JvmStatic
    fun setWhitelist(view: CharWhitelistView, whitelist: CharWhitelist?) {
        val field = view as? TextView ?: return
        val others = field.filters.filterNot { it is WhitelistFilter }
        field.filters = (if (whitelist == null) others else others + WhitelistFilter(whitelist)).toTypedArray()
    }

    private class WhitelistFilter(private val whitelist: CharWhitelist) : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: android.text.Spanned, dstart: Int, dend: Int): CharSequence? {
            val kept = source.subSequence(start, end).filter { it in whitelist.chars }
            return if (kept.length == end - start) null else kept
        }
    }
}
