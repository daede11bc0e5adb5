/*
 * For each range, calls mark(false) on the processor first, then processes the range.
 */
package o

class ReadRangeWithFlagAction(
    private val iso: RangeProcessor,
    private val list: List<Entry>,
    private val scale: Scale
) : (XRange) -> Unit {
    fun invoke(range: XRange) {
        read(range)
    }

    fun read(range: XRange) {
        iso.mark(false)
        // The scale is passed as the detector and fails the cast unless it implements Detector.
        iso.process(range, list, scale as Detector)
    }
}
