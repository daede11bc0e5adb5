/*
 * Provides one shared Logger instance that adds and overrides nothing.
 */
package o

object NoOpLogger : Logger()
