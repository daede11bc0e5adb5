package o

/**
 * An element whose value other elements and the screen read: it publishes it on the "MAIN" channel
 * under its key.
 */
interface ValueSource {
    fun getValue(): String?

    fun publishValue(force: Boolean, args: Array<String>?)
}
