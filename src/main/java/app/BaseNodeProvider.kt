/*
 * Base for XML-parsed nodes tied to an Rfc: subclasses fill their state in parse and supply a
 * label and optional spans, which applySpans attaches to a SpannableStringBuilder.
 */
package app

import android.text.SpannableStringBuilder
import android.text.Spanned
import o.Rfc
import org.xmlpull.v1.XmlPullParser

abstract class BaseNodeProvider(val rfc: Rfc) {
    var start = 0
    var end = 0

    abstract fun parse(parser: XmlPullParser)

    abstract fun label(): String

    abstract fun spans(): List<Any>?

    fun applySpans(spannable: SpannableStringBuilder) = spannable.apply {
        spans()?.forEach { span -> setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
    }

    /**
     * Two providers are equal when they share a runtime class and label, which matches hashCode
     * hashing only the label.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as BaseNodeProvider

        if (label() != other.label()) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return label().hashCode()
    }
}
