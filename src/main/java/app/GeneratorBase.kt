/*
 * Abstract unchecked exception that keeps the ErrorSource it came from next to its message.
 */
package app

abstract class GeneratorBase(internal val generator: ErrorSource, msg: String?) : RuntimeException(msg)
