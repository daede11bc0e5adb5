package o

import android.text.Spanned

class SpannedHolder : DisplayText() {

    /**
     * Stays unset until the first call to toSpanned, so building the instance never formats
     * anything.
     */
    private lateinit var cachedSpanned: Spanned

    // Formats the text once and reuses the result afterwards.
    fun toSpanned(): Spanned {
        // The formatter runs only once, so later changes to this text are not reflected in the
        // cached result.
        if (!::cachedSpanned.isInitialized) {
            cachedSpanned = SpanFormatter.getInstance().format(this)
        }
        return cachedSpanned
    }
}
