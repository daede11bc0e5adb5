/*
 * A mutable holder for three values with structural equality. The first two values are set at
 * construction, and the third starts as null.
 */
package common

class MutableTriple<A, B, C> (
    var first: A,
    var second: B
) {
    var third: C? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutableTriple<*, *, *>) return false

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false

        return true
    }

    /**
     * The hash combines all three values with the multiplier 31 and counts null as 0, so it agrees
     * with equals. Changing any value changes the hash, which matters for instances kept in
     * hash-based collections.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MutableTriple(first=$first, second=$second, third=$third)"
    }
}
