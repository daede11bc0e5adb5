/*
 * Reads the style, size and color attributes of an "f" markup tag and turns them into Android text
 * spans. read must run before createSpans, because the spans are built only from the fields it
 * sets.
 */
package o

import android.os.Build
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import org.xmlpull.v1.XmlPullParser

class FontTag(private val context: TagContext) : MarkupTag(context.resources()) {
    private var style: String? = null
    private var size: String? = null
    private var color: Int? = null

    override fun kind() = "f"

    override fun read(parser: XmlPullParser) {
        style = parser.getAttributeValue(null, "style")
        size = parser.getAttributeValue(null, "size")
        val colorString = parser.getAttributeValue(null, "color")
        if (colorString != null) {
            // The color is parsed once at read time, so createSpans only uses the resulting int.
            color = context.colorParser().parse(colorString)
        }
    }

    /**
     * Span order is the style span, then (on Lollipop and later) a typeface span, then the color,
     * then the size. Each attribute that is missing simply adds no span.
     */
    override fun createSpans(): List<Any> {
        val spans = ArrayList<Any>(3)
        style?.let { s ->
            val resolved = styleResolver().resolveStyle(s)
            spans.add(FontStyleSpan(resolved.style))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resolved.typeface?.let { typeface ->
                    spans.add(FontSpan(typeface, size?.let { styleResolver().resolveSize(it) } ?: -1))
                }
            }
        }
        color?.let {
            spans.add(ForegroundColorSpan(it))
        }
        size?.let {
            // The true flag makes the resolved size count in density-independent pixels.
            spans.add(AbsoluteSizeSpan(styleResolver().resolveSize(it), true))
        }
        return spans
    }
}
