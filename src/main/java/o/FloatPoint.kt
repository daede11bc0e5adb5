package o

/**
 * A point in view coordinates.
 */
class FloatPoint(@JvmField var x: Float, @JvmField var y: Float) {
    companion object {
        /** A point for one use, as the axis renderers take their label anchors. */
        @JvmStatic
        fun obtain(x: Float, y: Float) = FloatPoint(x, y)

        @JvmStatic
        fun recycle(point: FloatPoint) {}
    }
}
