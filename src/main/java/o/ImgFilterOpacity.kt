/*
 * Image filter variant carrying one required opacity int, parceled after the superclass fields and
 * read back in the same order by the parcel constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

open class ImgFilterOpacity : ImgFilter {
    private val kind: String

    /**
     * Delegates.notNull makes any read of opacity before assignment throw IllegalStateException,
     * which validate relies on.
     */
    var opacity: Int by Delegates.notNull()
    final fun typeName(): String {
        return kind
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        parcel.writeInt(opacity)
    }

    constructor() : super() {
        kind = "ImgFilterOpacity"
    }

    constructor(parcel: Parcel) : super(parcel) {
        kind = "ImgFilterOpacity"
        this.opacity = parcel.readInt()
    }

    final override fun validate() {
        super.validate()
        // Reading the property is the check: an unset opacity throws IllegalStateException,
        // rethrown as a RuntimeException naming the field, while an instance built from a parcel
        // always has it set.
        try {
            opacity
        } catch (e: IllegalStateException) {
            throw RuntimeException("Required response field opacity of type ImgFilterOpacity is missing")
        }

    }

    override fun toString(): String {
        return "ImgFilterOpacity"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImgFilterOpacity> = object : Parcelable.Creator<ImgFilterOpacity> {
            override fun createFromParcel(parcel: Parcel): ImgFilterOpacity {
                return ImgFilterOpacity(parcel)
            }

            override fun newArray(size: Int): Array<ImgFilterOpacity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
