/*
 * Adds an optional integer value to the ImgFilter fields and carries it across a Parcel after the
 * superclass data. validate adds no check of its own, so a null value is accepted.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ImgFilterRounded : ImgFilter {

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // Reads a presence flag first and reads the int only when the flag is nonzero, so the pair
        // 1, 8 gives 8 while a lone 0 gives null.
        this.value = if (parcel.readInt() != 0) parcel.readInt() else null
    }

    var value: Int? = null

    override fun toString(): String {
        return "ImgFilterRounded"
    }

    val typeName: String get() = "ImgFilterRounded"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelHelper.writeNullableInt(parcel, this.value)
    }

    override fun validate() {
        super.validate()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImgFilterRounded> = object :
            Parcelable.Creator<ImgFilterRounded> {
            override fun createFromParcel(parcel: Parcel) = ImgFilterRounded(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ImgFilterRounded?>(size)
        }
    }
}
