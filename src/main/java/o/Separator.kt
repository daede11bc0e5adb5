/*
 * Defines a separator component, tagged "AESeparator", with a single required color string. The
 * color is copied to and from a Parcel after the superclass data, and validate() throws a
 * RuntimeException if it was never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class Separator : BaseComponent {
    final override val typeName: String = "AESeparator"

    lateinit var color: String

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Separator> {
                override fun newArray(size: Int): Array<Separator?> =
                    arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): Separator =
                    Separator(source)
            }
    }

    constructor() : super()
    constructor(source: Parcel) : super(source) {
        // A null string in the parcel becomes "", so a parcel-built instance always passes the
        // color check.
        color = source.readString() ?: ""
    }

    override fun toString(): String = "AESeparator"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        super.writeToParcel(
            dest,
            flags
        )

        dest.writeString(color)
    }

    final override fun validate() {
        super.validate()
        if (!::color.isInitialized) {
            throw RuntimeException("Required response field color of type AESeparator is missing")
        }
    }
}
