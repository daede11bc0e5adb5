package common

import o.MarkupParser
import o.MarkupText

/** The markup formatter (o.MarkupParser) under the name the compact banner and toolbar presenters call it by. */
class TextFormatter private constructor() {
    fun format(text: MarkupText) = MarkupParser.create().parse(text)

    companion object {
        fun getInstance() = TextFormatter()
        fun create() = getInstance()
    }
}
