/*
 * Passes non-null scale items to a listener's onScale and drops null ones without a callback.
 */
package o

private class ScaleForwardStart(private val listener: ScaleListener) :
    Function1<ScaleItem?, Unit> {
    override fun invoke(p1: ScaleItem?) {
        forward(p1)
    }

    fun forward(p1: ScaleItem?) {
        p1?.let {
            listener.onScale(it)
        }
    }
}
