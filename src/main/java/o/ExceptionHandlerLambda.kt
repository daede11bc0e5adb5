/*
 * Forwards each Exception it receives to typeface.handleError and returns nothing.
 */
package o

internal class ExceptionHandlerLambda(private val typeface: HostActivity) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        handle(p1)
    }

    fun handle(p1: Exception) {
        typeface.handleError(p1)
    }
}
