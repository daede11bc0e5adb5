/*
 * Holds an unreduced fraction of two longs, printed as numerator/denominator; the double form
 * truncates toward zero, so 0.12345 becomes 1234/10000.
 */
package o

class Ratio {
    internal val numerator: Long
    internal val denominator: Long

    constructor(longValue: Long, longValue2: Long) {
        this.numerator = longValue
        this.denominator = longValue2
    }

    // Fixed-point fraction with a denominator of 10000
    internal constructor(doubleValue: Double) : this((doubleValue * 10000.0).toLong(), 10000L)

    override fun toString(): String {
        return numerator.toString() + "/" + denominator
    }
}
