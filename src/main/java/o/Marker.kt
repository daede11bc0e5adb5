/*
 * Declares an empty singleton with no members or state.
 */
package o

object Marker {}
