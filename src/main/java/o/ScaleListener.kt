package o

/** Told of each non-null scale item that `ScaleForwardStart`/`ScaleForwardEnd` forward. */
interface ScaleListener {
    fun onScale(item: ScaleItem)
}
