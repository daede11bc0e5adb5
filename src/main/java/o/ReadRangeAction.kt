/*
 * A function object that hands each range, with the fixed entries, to RangeProcessor.load.
 */
package o

class ReadRangeAction(
    private val iso: RangeProcessor,
    private val list: List<Entry>
) : (XRange) -> Unit {
    fun invoke(range: XRange) {
        read(range)
    }

    fun read(range: XRange) {
        iso.load(range, list)
    }
}
