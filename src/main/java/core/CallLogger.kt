package core

/**
 * Told when a server call starts and when it ends, with the failure if it failed.
 */
interface CallLogger {

    fun onStart(source: LogSource, method: String)

    fun onFinish(source: LogSource, method: String, error: Exception?)
}
