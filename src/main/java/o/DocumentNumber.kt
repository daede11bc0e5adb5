/*
 * Declares an internal class with no members or constructor parameters.
 */
package o

internal class DocumentNumber
