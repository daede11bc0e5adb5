package o

/**
 * Logs nothing, at level NONE, for use where output is unwanted.
 */
class SilentLogger : MessageLogger(LogLevel.NONE) {
    override fun log(type: LogLevel, message: String) {
        // Messages are discarded.
    }
}
