@file:JvmName("GeometryUtils")

package o

import app.FloatPoint
import kotlin.math.sqrt

// Geometry utilities.

/**
 * Calculate distance between two points
 */
fun distance(p1: FloatPoint, p2: FloatPoint): Float {
    val dx = p1.x - p2.x
    val dy = p1.y - p2.y
    return kotlin.math.sqrt(dx * dx + dy * dy)
}

/**
 * Solve quadratic equation ax² + bx + c = 0, with a negative discriminant clamped to zero
 * @return pair of solutions
 */
fun solveQuadratic(a: Float, b: Float, c: Float): FloatPair {
    // Discriminant clamped to zero, so complex roots collapse to the single real part -b / 2a; a
    // zero a still divides by zero.
    val discriminant = b * b - 4 * a * c
    val clamped = discriminant.coerceAtLeast(0f)

    return FloatPair(
        (-b + sqrt(clamped)) / (2 * a),
        (-b - sqrt(clamped)) / (2 * a)
    )
}
