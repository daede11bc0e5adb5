package o

import common.DetailsProvider

/**
 * An element whose value other elements and the screen read: it publishes it on the "MAIN" channel
 * under its key, and adds it under that key to the details the screen collects.
 */
interface ValueSource : DetailsProvider {
    fun getValue(): String?

    fun getText(): String

    fun publishValue(force: Boolean, args: Array<String>?)

    override val detailKey: String get() = getText()

    override val detailValue: String? get() = getValue()
}
