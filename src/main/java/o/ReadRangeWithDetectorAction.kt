/*
 * Sends each range to RangeProcessor.process, along with the entries and detector fixed at
 * construction.
 */
package o

class ReadRangeWithDetectorAction(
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
