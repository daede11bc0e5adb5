/*
 * Adds a required color string to the ImgFilter fields. It is parcelled after the superclass data
 * and read back in the same order.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ImgFilterTinted : ImgFilter {

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string becomes "", so color is always initialized after this constructor and
        // validate can only fail for instances built without a parcel.
        this.color = parcel.readString() ?: ""
    }

    lateinit var color: String

    override fun toString(): String {
        return "ImgFilterTinted"
    }

    val typeName: String get() = "ImgFilterTinted"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(this.color)
    }

    override fun validate() {
        super.validate()
        if (!::color.isInitialized) {
            throw RuntimeException("Required response field color of type ImgFilterTinted is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImgFilterTinted> =
            object : Parcelable.Creator<ImgFilterTinted> {
                override fun createFromParcel(parcel: Parcel) = ImgFilterTinted(parcel)
                override fun newArray(size: Int) = arrayOfNulls<ImgFilterTinted?>(size)
            }
    }
}
