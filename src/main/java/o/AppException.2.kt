package o

/**
 * Carries only a message, with no cause.
 */
class AppException(msg: String) : Exception(msg)
