package o

/**
 * The two roots of a quadratic equation, the one with +√D first.
 */
class FloatPair(val root: Float, val otherRoot: Float)
