package o

/**
 * The outcome of a background call: its value, or the error that ended it.
 */
class TaskResult<T>(val value: T? = null, val error: Exception? = null)
