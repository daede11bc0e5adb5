/*
 * Plain Exception subclass that carries only a caller-supplied message.
 */
package app

class AnonymizationModeException(message: String) : Exception(message)
