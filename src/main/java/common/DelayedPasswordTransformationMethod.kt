/*
 * getTransformation wraps each new source in a MaskedText and keeps the view, replacing both on
 * every call. Each text change sets the wrapper's flag so its final character shows, cancels the
 * queued refresh, and posts a new one to the main looper. After delayMillis that refresh clears
 * the flag and requests layout, so the character becomes masked. The init block queues the same
 * refresh with no delay.
 */
package common

import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Masks the text like a password, but leaves spaces, the given indices and, for a short
 * time after each change, the last character visible.
 */
class DelayedPasswordTransformationMethod(private val visibleIndices: List<Int> = listOf()) :
    PasswordTransformationMethod() {
    private val mainHandler = lazy { Handler(Looper.getMainLooper()) }
    private lateinit var maskedText: MaskedText
    private lateinit var hostView: View
    /**
     * Fixed at one second, and never reassigned here.
     */
    private var delayMillis = 1000L
    private var pendingRefresh: Runnable? = null

    init {
        // The runnable reads maskedText and hostView when it runs, not when it is posted, so it
        // acts on the latest wrapper.
        pendingRefresh = Runnable {
            maskedText.lastCharMasked = false
            hostView.requestLayout()
        }.also { mainHandler.value.postDelayed(it, 0L) }
    }

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        maskedText = MaskedText(source)
        hostView = view
        return maskedText
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        maskedText.lastCharMasked = true
        // Cancelling the old refresh keeps the last character visible until one second after the
        // most recent change, however fast the typing is.
        pendingRefresh?.let { mainHandler.value.removeCallbacks(it) }
        pendingRefresh = Runnable {
            maskedText.lastCharMasked = false
            hostView.requestLayout()
        }.also {
            mainHandler.value.postDelayed(it, delayMillis)
        }
    }

    inner class MaskedText(private val text: CharSequence) : CharSequence {
        var lastCharMasked = true
        override val length get() = text.length
        /**
         * A character stays as it is when it is a space, is listed in visibleIndices, or is the
         * last one while lastCharMasked is true. For example, "ab c" with the flag set and no
         * indices renders as "•• c".
         */
        override fun get(index: Int) = if (text[index] == ' ' || visibleIndices.contains(index)
            || (index == text.length - 1 && lastCharMasked)
        ) text[index] else '•'
        /**
         * Slices the underlying text, not the masked characters.
         */
        override fun subSequence(startIndex: Int, endIndex: Int) = this.text.subSequence(startIndex, endIndex)
    }

    companion object
}
