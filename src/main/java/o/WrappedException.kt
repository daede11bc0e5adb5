package o

/**
 * Exception with a message and the exception that caused it.
 */
class WrappedException(message: String, cause: Exception) : Exception(message, cause)
