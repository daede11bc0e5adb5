/*
 * Resets the processor's mark to false, then processes each range with the stored entries.
 */
package o

class ReadRangeWithScaleAction(
    private val iso: RangeProcessor,
    private val list: List<Entry>,
    private val scale: Scale
) : (XRange) -> Unit {
    fun invoke(range: XRange) {
        read(range)
    }

    fun read(range: XRange) {
        iso.mark(false)
        // This only succeeds when the scale also implements Detector; otherwise the cast throws.
        iso.process(range, list, scale as Detector)
    }
}
