/*
 * Extends Throwable directly, so handlers that catch only Exception will not catch it.
 */
package o

class DateOfBirthException(exception: String) : Throwable(exception)
