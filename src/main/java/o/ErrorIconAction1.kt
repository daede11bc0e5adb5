/*
 * Passes a non-null scale event to the holder's activity when that activity listens for scale
 * changes. It then refreshes the holder with the captured flag, whether or not an event arrived.
 */
package o

import kotlin.jvm.internal.Lambda

// Lambda definition inside o.ErrorIconHolder
internal class ErrorIconAction1(private val holder: ErrorIconHolder, private val flag: Boolean) : Lambda<Unit>(1),
    Function1<ScaleEvent?, Unit> {
    override fun invoke(p1: ScaleEvent?): Unit = onScale(p1)

    fun onScale(scale: ScaleEvent?) {
        if (scale != null) {
            ((holder as ActivityProvider).activity as? ScaleListener)?.onScaleChanged(scale)
        }
        ErrorIconHolder.refresh(holder, flag, true, false, 28)
    }
}
