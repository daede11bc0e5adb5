/*
 * Passes non-null scale items to a listener's onScale and silently drops null ones.
 */
package o

private class ScaleForwardEnd(private val listener: ScaleListener) :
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
