/*
 * Exception subclass that carries only a message, with no cause.
 */
package common

class OperationException(message: String) : Exception(message)
