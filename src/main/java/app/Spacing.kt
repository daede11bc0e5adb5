/*
 * Four dp insets that travel through a Parcel after the ResponseModel fields and are restored by
 * CREATOR through the Parcel constructor.
 */
package app

import android.os.Parcel
import android.os.Parcelable
import o.ResponseModel

/**
 * Space on each side of an element, in dp ("Spacing"): a decorator's margins and padding, applied by
 * ViewSpacing.
 */
open class Spacing : ResponseModel {
    /**
     * Each side defaults to 0, so a Spacing made with no arguments adds no space.
     */
    @JvmField var left: Int = 0
    @JvmField var top: Int = 0
    @JvmField var right: Int = 0
    @JvmField var bottom: Int = 0

    constructor() : super()

    /**
     * Reads left, top, right and bottom in the order writeToParcel writes them; any other order
     * would swap sides on restore.
     */
    constructor(parcel: Parcel) : super(parcel) {
        left = parcel.readInt()
        top = parcel.readInt()
        right = parcel.readInt()
        bottom = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(left)
        dest.writeInt(top)
        dest.writeInt(right)
        dest.writeInt(bottom)
    }

    override fun toString() = "Spacing"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Spacing> = object : Parcelable.Creator<Spacing> {
            override fun createFromParcel(parcel: Parcel) = Spacing(parcel)
            override fun newArray(size: Int): Array<Spacing?> = arrayOfNulls(size)
        }
    }
}
