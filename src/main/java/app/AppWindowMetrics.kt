/*
 * Wraps window bounds built from a Rect. Equality and hashCode depend only on those bounds, and
 * toString turns them back into a Rect for printing.
 */
package app

import android.graphics.Rect
import common.Bounds

class AppWindowMetrics private constructor(internal val bounds: Bounds) {
    constructor(
      rect: Rect
    ) : this(Bounds(rect))

    override fun toString(): String = "WindowMetrics { bounds: ${
      Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
    } }"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes an object of any other class, or null, unequal.
        if (other?.javaClass != javaClass) return false
        other as AppWindowMetrics
        return bounds == other.bounds
    }

    override fun hashCode(): Int {
        return bounds.hashCode()
    }
}
