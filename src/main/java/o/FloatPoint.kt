package o

/**
 * A point in view coordinates.
 */
class FloatPoint(@JvmField var x: Float, @JvmField var y: Float)
