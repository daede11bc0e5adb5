/*
 * Holds a three-component float vector; x and y can change, but z is fixed once constructed.
 */
package o

class Vector3(
    @JvmField var x: Float,
    @JvmField var y: Float,
    @JvmField val z: Float
)
