/*
 * A one-argument function object that passes each range, with the entries and detector fixed at
 * construction, to RangeProcessor.process.
 */
package o

class ProcessRangeAction(
    private val iso: RangeProcessor,
    private val list: List<Entry>,
    private val detector: Detector
) : (XRange) -> Unit {
    fun invoke(range: XRange) {
        process(range)
    }

    fun process(range: XRange) {
        iso.process(range, list, detector)
    }
}
