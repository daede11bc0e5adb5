package shared

import o.MarkupParser
import o.MarkupText

/** The markup formatter (o.MarkupParser) under the name the switch presenter calls it by. */
class SpannedFormatter {
    fun format(text: MarkupText) = MarkupParser.create().parse(text)

    companion object {
        fun create() = SpannedFormatter()
    }
}
