/*
 * Checks that SpannedHolder.toSpanned turns inline markup into plain text carrying Android spans:
 * bold, font style, colour and size, superscript, and unknown tags that are simply dropped. One
 * string exercises every tag, and each span is then found by its offsets in the resulting text.
 */
package o

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkupParserTest {

    @Test
    fun aStyledStringsMarkupComesOutAsStyledText() {
        // With the tags removed the text is "Pay 10 EUR by today1 now", so "10 EUR" spans 4 to 10,
        // "today" spans 14 to 19 and "1" spans 19 to 20; the lookups below use these offsets.
        val holder = SpannedHolder().apply { text = "Pay <b>10 <x>E</x>UR</b> by <f style=\"italic\" color=\"#FF0000\" size=\"18\">today</f><s>1</s> <x>now</x>" }

        val spanned = holder.toSpanned()

        assertEquals("Pay 10 EUR by today1 now", spanned.toString())
        val bold = spanned.getSpans(0, 10, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        // An unknown tag inside the bold one closes nothing.
        assertEquals("10 EUR", spanned.subSequence(spanned.getSpanStart(bold), spanned.getSpanEnd(bold)).toString())
        // The root <f> the parser wraps the text in shares the font tag with the inner one.
        val color = spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).first { spanned.getSpanEnd(it) == 19 }
        // The attribute #FF0000 becomes the ARGB int 0xFFFF0000 with full alpha; toInt() is needed
        // because that literal is a Long in Kotlin.
        assertEquals(0xFFFF0000.toInt(), color.foregroundColor)
        assertEquals("today", spanned.subSequence(spanned.getSpanStart(color), spanned.getSpanEnd(color)).toString())
        // first() is used because more than one size span may overlap 0..19.
        assertEquals(18, spanned.getSpans(0, 19, AbsoluteSizeSpan::class.java).first().size)
        // The range 14..19 skips the bold span over 4..10, so the StyleSpan found belongs to
        // "today".
        assertEquals(Typeface.ITALIC, spanned.getSpans(14, 19, StyleSpan::class.java).first().style)
        val sup = spanned.getSpans(0, spanned.length, SuperscriptSpan::class.java).single()
        assertEquals("1", spanned.subSequence(spanned.getSpanStart(sup), spanned.getSpanEnd(sup)).toString())
    }
}
