package o

/**
 * Forwards a non-null scale value to the listener.
 */
class SetRendererClosure2(
    private val listener: ScaleListener,
) : Function1<ScaleInfo?, Unit> {
    override fun invoke(scaleInfo: ScaleInfo?) {
        // A null scale value is dropped, so the listener is never called with null.
        scaleInfo?.let { listener.onScale(it) }
    }
}
