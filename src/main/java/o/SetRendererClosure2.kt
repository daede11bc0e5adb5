package o

/**
 * Forwards a non-null scale value to the listener.
 */
class SetRendererClosure2(
    private val listener: ScaleListener,
) : Function1<ScaleItem?, Unit> {
    override fun invoke(scaleInfo: ScaleItem?) {
        // A null scale value is dropped, so the listener is never called with null.
        scaleInfo?.let { listener.onScale(it) }
    }
}
