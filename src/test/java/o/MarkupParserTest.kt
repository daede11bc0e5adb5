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
        val holder = SpannedHolder().apply { text = "Pay <b>10 EUR</b> by <f color=\"#FF0000\" size=\"18\">today</f><s>1</s> <x>now</x>" }

        val spanned = holder.toSpanned()

        assertEquals("Pay 10 EUR by today1 now", spanned.toString())
        val bold = spanned.getSpans(0, spanned.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("10 EUR", spanned.subSequence(spanned.getSpanStart(bold), spanned.getSpanEnd(bold)).toString())
        // The root <f> the parser wraps the text in shares the font tag with the inner one.
        val color = spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).first { spanned.getSpanEnd(it) == 19 }
        assertEquals(0xFFFF0000.toInt(), color.foregroundColor)
        assertEquals("today", spanned.subSequence(spanned.getSpanStart(color), spanned.getSpanEnd(color)).toString())
        assertEquals(18, spanned.getSpans(0, 19, AbsoluteSizeSpan::class.java).first().size)
        val sup = spanned.getSpans(0, spanned.length, SuperscriptSpan::class.java).single()
        assertEquals("1", spanned.subSequence(spanned.getSpanStart(sup), spanned.getSpanEnd(sup)).toString())
    }
}
