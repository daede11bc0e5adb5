/*
 * Two constants, MIN and MAX, naming which end of a bound is meant.
 */
package o

internal enum class Bound {
    MIN,
    MAX
}
