package o

/**
 * Exception whose only payload is its message text.
 */
class MessageException(message: String) : Exception(message)
