/*
 * InputFilter that tests each character of the incoming text alone against the regex and keeps
 * only the characters that match. For example, with pattern "[0-9]", the input "a1b2" becomes
 * "12". It returns null when every character matched, and in that case Android keeps the input
 * unchanged. Otherwise it returns the filtered text, with spans copied over when the source is
 * Spanned.
 */
package o

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class RegexInputFilter(str: String) : InputFilter {
    private val pattern: Pattern = Pattern.compile(str)

    override fun filter(charSequence: CharSequence?, i: Int, i2: Int, spanned: Spanned?, i3: Int, i4: Int): CharSequence? {
        val sb = StringBuilder(i2 - i)
        // Stays true until a character fails to match, which tells the filter whether it must
        // return a replacement.
        var z = true
        if (charSequence != null) {
            for (i5 in 0 until charSequence.length) {
                val charAt = charSequence[i5]
                if (pattern.matcher(charAt.toString()).matches()) {
                    sb.append(charAt)
                } else {
                    z = false
                }
            }
        }
        // Null keeps the input unchanged when every character matched.
        if (z) {
            return null
        }
        if (charSequence is Spanned) {
            val spannableString = SpannableString(sb)
            TextUtils.copySpansFrom(charSequence, i, sb.length, null, spannableString as Spannable, 0)
            return spannableString
        }
        return sb
    }
}
