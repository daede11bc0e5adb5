/*
 * Groups small, stateless helpers under one holder class. An authenticator contract takes a Cipher
 * and an activity or fragment host, and reports the outcome through error and success callbacks. A
 * runnable shrinks a TextView's font to fit its width. A wrapper turns a fun interface into a
 * Kotlin function. A number object parses formatted decimals and fills star placeholders.
 */
package o

import android.graphics.Rect
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.math.BigDecimal
import java.util.concurrent.Executor
import javax.crypto.Cipher

class AppSupport {

    /**
     * The outcome arrives only through onError or onSuccess; the two overloads differ only in host
     * type, and their default texts come from the host's string resources.
     */
    interface CipherAuthenticator {

        fun label(flag: Boolean): String?

        fun authenticate(
            host: FragmentActivity,
            executor: Executor,
            cipher: Cipher,
            isAuto: Boolean,
            onError: (errCode: Int, errString: CharSequence) -> Unit,
            onSuccess: (result: Cipher) -> Unit,
            title: String = host.getString(2131886901),
            message: String = host.getString(2131886887),
            negativeText: String? = host.getString(2131886879),
        ): Unit

        fun authenticate(
            host: Fragment,
            executor: Executor,
            cipher: Cipher,
            isAuto: Boolean,
            onError: (errCode: Int, errString: CharSequence) -> Unit,
            onSuccess: (result: Cipher) -> Unit,
            title: String = host.getString(2131886901),
            message: String = host.getString(2131886887),
            negativeText: String? = host.getString(2131886879),
        ): Unit

        fun canAuthenticate(): Boolean

        companion object
    }

    /**
     * Nothing happens while textView.width is still 0, so this has effect only after the view has
     * a measured width.
     */
    class FitTextRunnable(
        private val textView: TextView,
        private val writeString: String,
    ) : Runnable {
        private val scaleFactor = 0.98f

        // Shrinks the text size so that the text fits within the view's width.
        override fun run() {
            val rect = Rect()
            textView.paint.getTextBounds(writeString, 0, writeString.length, rect)
            val width = rect.width()
            val width2 = textView.width
            if (width2 != 0 && width >= width2) {
                textView.text = writeString
                // Unit 0 is pixels, and 0.98 leaves a small margin: text 200 px wide in a 100 px
                // view at size 40 becomes 40 × 0.5 × 0.98 = 19.6 px.
                textView.setTextSize(0, (width2.toFloat() / width.toFloat()) * textView.textSize * scaleFactor)
            }
        }
    }

    class CallbackFunction(
        private val callback: Callback,
    ) : () -> Unit {

        private var numClick = 1

        override fun invoke() {
            callback.onSearchResult()
        }

        fun interface Callback {

            fun onSearchResult(): Unit
        }
    }

    object TextNumbers {
        // Parses a formatted number, dropping grouping separators and keeping at most `decimals` fraction digits.
        @JvmStatic
        fun parseDecimal(value: String?, groupingSeparator: Char, decimalSeparator: Char, decimals: Int): BigDecimal {
            if (value.isNullOrEmpty()) {
                return BigDecimal.ZERO
            }
            var w = value.replace(groupingSeparator.toString(), "")
            val indexP2 = w.indexOf(decimalSeparator)
            // A trailing separator is trimmed only when an earlier one exists, so "1.2." becomes
            // "1.2", while "12." is kept and gives 12 with scale 0.
            if (w[w.length - 1] == decimalSeparator && indexP2 != w.lastIndex) {
                w = w.substring(0, w.lastIndex)
            }
            var scale = decimals
            return if (indexP2 < 0) {
                // toLong throws NumberFormatException on leftover non-digits or values beyond the
                // Long range.
                BigDecimal.valueOf(w.toLong())
            } else {
                // For "1,234.567" with ',', '.' and 2, w is "1234.567", indexP2 is 4, and 3 digits
                // exceed 2. That cuts w to "1234.56", giving 123456 at scale 2, or 1234.56,
                // truncated rather than rounded.
                val actualDecimals = w.length - indexP2 - 1
                if (actualDecimals > scale) {
                    // truncate extra decimals
                    w = w.substring(0, indexP2 + scale + 1)
                } else {
                    scale = actualDecimals
                }
                BigDecimal.valueOf(w.replace(decimalSeparator.toString(), "").toLong(), scale)
            }
        }

        @JvmStatic
        fun countChar(value: String, target: Char): Int {
            var result = 0
            for (i in 0 until value.length) {
                if (value[i] == target) {
                    result++
                }
            }
            return result
        }

        // Fills each '*' in the value with the next replacement character, or a space once they run out.
        @JvmStatic
        fun replaceStars(value: String, replacements: CharArray): String {
            val w = value.toCharArray()
            var counter = 0
            var idx = -1
            while (true) {
                // Searching the original value, not w, means a '*' among the replacements is never
                // matched again.
                idx = value.indexOf('*', idx + 1)
                if (idx == -1) {
                    break
                }
                // "**-**" with ['a','b','c'] gives "ab-c ", and an empty array turns every star
                // into a space.
                val char = if (counter in 0..replacements.lastIndex) replacements[counter] else ' '
                w[idx] = char
                counter++
            }
            return String(w)
        }
    }
}
