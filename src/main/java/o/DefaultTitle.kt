/*
 * Single shared instance of BaseTitle with no members of its own.
 */
package o

object DefaultTitle : BaseTitle()
