/*
 * Draws a rounded-rectangle background behind just the part of each layout line that this span
 * covers, and can be parcelled. For each line it locates its own span bounds in the text and
 * measures every character with its CharacterStyle spans applied. It then splits the line's width
 * into the parts before, inside and after the span, and shifts for the last AlignmentSpan before
 * filling the rectangle.
 */
package o

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.AlignmentSpan
import android.text.style.CharacterStyle
import android.text.style.LineBackgroundSpan
import kotlin.math.max
import kotlin.math.min

class RoundedBackgroundSpan(var color: Int, var radius: Int) : LineBackgroundSpan, Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them: color, radius, span start, span
     * end.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt()) {
        spanStart = parcel.readInt()
        spanEnd = parcel.readInt()
    }

    private val textPaint: TextPaint = TextPaint()

    private val paint: Paint = Paint()

    private val rect: RectF = RectF()

    private var spanStart: Int = -1
    private var spanEnd: Int = -1

    /**
     * When true, the span's bounds are looked up in the drawn text on every drawBackground call.
     */
    private var resolveSpans: Boolean = true

    init {
        paint.isAntiAlias = true
        paint.color = color
        resolveSpans = spanStart == -1 || spanEnd == -1
    }

    override fun drawBackground(canvas: Canvas, linePaint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, lnum: Int) {
        // Span bounds can only be looked up in a SpannedString, so any other text draws nothing.
        if (text !is SpannedString) {
            return
        }

        if (resolveSpans) {
            spanStart = text.getSpanStart(this)
            spanEnd = text.getSpanEnd(this)
        }

        val lineStart = max(start, min(spanStart, end))
        val lineEnd = min(end, max(spanEnd, start))

        if (lineStart == end || lineEnd == start) return
        // A covered part that is one space gets no background.
        if (lineEnd - lineStart == 1 && text[lineStart] == ' ') return

        var startWidth = 0.0f
        var midWidth = 0.0f
        var endWidth = 0.0f

        // Each character is measured separately on a copy of linePaint with its styles applied, so
        // differently sized or styled runs add their real widths.
        for (i in start until end) {
            val width = textPaint.let {
                it.set(linePaint)
                val styles = text.getSpans(i, i + 1, CharacterStyle::class.java)
                for (style in styles) {
                    style.updateDrawState(it)
                }
                it.measureText(text, i, i + 1)
            }
            if (i < lineStart) {
                startWidth += width
            } else if (i < lineEnd) {
                midWidth += width
            } else {
                endWidth += width
            }
        }

        val aligns = text.getSpans(start, end, AlignmentSpan::class.java)
        val alignment = if (aligns.isEmpty()) {
            null
        } else {
            // When several alignment spans overlap the line, the last one returned decides the
            // alignment.
            aligns[aligns.size - 1].alignment
        }

        // Without an alignment span no offset is added; any other alignment shifts by the line's left edge
        val margin = when (alignment) {
            // Example: right - left = 300 and total text width 200 gives a centering margin of 50.
            Layout.Alignment.ALIGN_CENTER -> (right - left - startWidth - midWidth - endWidth) / 2.0f
            Layout.Alignment.ALIGN_OPPOSITE -> right - left - startWidth - midWidth - endWidth
            else -> if (aligns.isEmpty()) 0.0f else left.toFloat()
        }

        // With left 0, startWidth 40 and margin 50, the rectangle starts at 90 and is midWidth
        // wide.
        val bgLeft = left + startWidth + margin
        rect.set(bgLeft, top.toFloat(), bgLeft + midWidth, bottom.toFloat())

        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the paint's color, which is set from color once at construction.
        parcel.writeInt(paint.color)
        parcel.writeInt(radius)
        parcel.writeInt(spanStart)
        parcel.writeInt(spanEnd)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoundedBackgroundSpan> = object : Parcelable.Creator<RoundedBackgroundSpan> {
            override fun createFromParcel(parcel: Parcel): RoundedBackgroundSpan {
                return RoundedBackgroundSpan(parcel)
            }

            override fun newArray(size: Int): Array<RoundedBackgroundSpan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
