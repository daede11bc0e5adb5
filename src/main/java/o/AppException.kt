/*
 * Defines an exception type that carries only a message string.
 */
package o

class AppException(message: String) : Exception(message)
