/*
 * Exception subclass that carries only a message, with no cause or extra fields.
 */
package o

class CvvAnonymizationException(message: String) : Exception(message)
