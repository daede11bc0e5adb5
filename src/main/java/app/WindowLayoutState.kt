/*
 * Holds a list of display features with value semantics. Equality and hash code depend only on
 * that list, and toString prints the features inside a WindowLayoutInfo wrapper.
 */
package app

class WindowLayoutState(val displayFeatures: List<DisplayFeatureInfo>) {

    override fun toString(): String = displayFeatures.joinToString(", ", "WindowLayoutInfo{ DisplayFeatures[", "] }")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes instances of any subclass unequal to this class.
        if (other == null || javaClass != other.javaClass) return false

        other as WindowLayoutState

        if (displayFeatures != other.displayFeatures) return false

        return true
    }

    override fun hashCode(): Int = displayFeatures.hashCode()
}
