package o

/** Reports errors the app meets but carries on after; they are logged. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable) {
        ErrorLogger.logError(error)
    }
}
