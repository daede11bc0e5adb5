/*
 * Supplies one SuperscriptSpan for the "s" tag and reads nothing from the parser.
 */
package o

import android.text.style.SuperscriptSpan
import org.xmlpull.v1.XmlPullParser

class SuperscriptTagHandler(parseContext: ParseContext) : SpanTagHandler(parseContext) {

    override fun handle(parser: XmlPullParser) {}

    override fun spans(): List<SuperscriptSpan> = listOf(SuperscriptSpan())

    override fun tagName(): String = "s"
}
