/*
 * An exception type that carries only a message string, with no cause.
 */
package app

class AppException(message: String) : Exception(message)
