package o

/**
 * Exception with a message.
 */
class MessageException(message: String) : Exception(message)
