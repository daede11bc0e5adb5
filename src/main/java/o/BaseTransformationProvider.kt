/*
 * Defines an abstract factory that turns a typed image filter and a View into a Transformation,
 * with providers identified by name.
 */
package o

import android.view.View

abstract class BaseTransformationProvider<IMAGE_FILTER : ImageFilter>(
    val name: String
) {

    /**
     * Equal only when both are the same runtime class with the same name, which keeps equals
     * consistent with the name-based hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseTransformationProvider<*>

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    abstract fun create(filter: IMAGE_FILTER, view: View): Transformation
}
