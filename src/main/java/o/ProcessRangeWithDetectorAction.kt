/*
 * Passes every range it receives to RangeProcessor.process, together with the stored entries and
 * detector.
 */
package o

class ProcessRangeWithDetectorAction(
    private val iso: RangeProcessor,
    private val list: List<Entry>,
    private val detector: Detector
) : (XRange) -> Unit {
    fun invoke(range: XRange) {
        read(range)
    }

    fun read(range: XRange) {
        iso.process(range, list, detector)
    }
}
