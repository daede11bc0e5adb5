/*
 * Holds two mutable flags, the second nullable, compared by value, where two null second flags
 * count as equal.
 */
package app

/**
 * A flag and a second flag that may be unset (`null`).
 */
class FlagPair(
    @JvmField var first: Boolean,
    @JvmField var second: Boolean?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlagPair) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (first) 1 else 0
        // Example: first true and second null give 31 * 1 + 0 = 31.
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "firstToken(read=$first, RemoteActionCompatParcelizer=$second)"
    }

}
