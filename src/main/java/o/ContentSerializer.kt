/*
 * Declares an empty singleton object with no members or behavior.
 */
package o

object ContentSerializer
