/*
 * Clears the processor's mark, then processes each range with the stored entries.
 */
package o

class ProcessRangeWithScaleAction(
    private val iso: RangeProcessor,
    private val list: List<Entry>,
    private val scale: Scale
) : (XRange) -> Unit {
    fun invoke(range: XRange) {
        read(range)
    }

    fun read(range: XRange) {
        iso.mark(false)
        // The scale must also be a Detector, or this cast throws ClassCastException.
        iso.process(range, list, scale as Detector)
    }
}
