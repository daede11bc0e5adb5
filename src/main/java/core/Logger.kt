/*
 * Filters messages by level before passing them to a subclass's output.
 */
package core

abstract class Logger(
    @JvmField var level: LogLevel = LogLevel.INFO
) {

    abstract fun output(messageLevel: LogLevel, msg: String)

    /**
     * Only messages comparing at or above level reach output.
     */
    fun write(messageLevel: LogLevel, msg: String) {
        if (level.compareTo(messageLevel) <= 0) {
            output(messageLevel, msg)
        }
    }

    /**
     * block runs only after the level check passes.
     */
    inline fun writeLazy(nativeRecognizedToImage: LogLevel, crossinline block: () -> kotlin.String) {
        if (level.compareTo(nativeRecognizedToImage) <= 0) {
            write(nativeRecognizedToImage, block.invoke())
        }
    }
}
