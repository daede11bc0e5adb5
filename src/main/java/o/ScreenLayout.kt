package o

/**
 * Screen layout feature that reports its orientation and whether it is folded.
 */
interface ScreenLayout: BaseLayout {

    /** The layout's root view tag, which its binding clears. */
    fun setTag(tag: Any?)

    /**
     * Orientation of the layout.
     */
    fun orientation(): Orientation

    /**
     * Closed set of values: the private constructor allows only the companion instances, so
     * reference equality can compare them.
     */
    class Orientation private constructor(private val value: String) {

        /**
         * Prints the constant's name, such as "VERTICAL".
         */
        override fun toString(): String = value

        companion object {
            @JvmField
            val VERTICAL = Orientation("VERTICAL")

            @JvmField
            val HORIZONTAL = Orientation("HORIZONTAL")
        }
    }

    /**
     * Indicates if the folding device folded
     */
    fun isFolded(): Boolean

    /**
     * Like Orientation, only FLAT and HALF_OPENED can exist, and toString gives their names.
     */
    class FoldState private constructor(private val value: String) {

        override fun toString(): String = value

        companion object {
            @JvmField
            val FLAT = FoldState("FLAT")

            @JvmField
            val HALF_OPENED = FoldState("HALF_OPENED")
        }
    }
}
