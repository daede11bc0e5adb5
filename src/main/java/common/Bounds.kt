/*
 * Value holder for a rectangle's four edges. It is built only from an android Rect, and its
 * equality, hashing and printing all use all four edges.
 */
package common

import android.graphics.Rect

class Bounds private constructor(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    /**
     * Copies the four ints out of the Rect, so later changes to that Rect never reach this Bounds.
     */
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    override fun toString(): String {
        return StringBuilder().append("Bounds").append(" { [").append(left).append(',').append(top).append(',').append(right).append(',').append(bottom).append("] }").toString()
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Bounds

        if (left!=other.left) return false
        if (top != other.top) return false
        if (right!= other.right) return false
        if (bottom!= other.bottom) return false

        return true
    }

    /**
     * Folds the edges with multiplier 31: for 1,2,3,4 this gives ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = left
        result = (result * 31 + top) * 31 + right
        result = result * 31 + bottom

        return result
    }
}
