/*
 * Adds no parcel state of its own on top of YAxisConstraint. Both constructors and writeToParcel
 * defer to the superclass, and CREATOR rebuilds an instance from a parcel.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class BottomConstraint : YAxisConstraint {

    /**
     * label is never written to the parcel, so an unparceled instance has the default value again.
     */
    var label: String = "BottomConstraintType"

    constructor() : super()
    constructor(parcel: Parcel) : super(parcel)

    override fun toString(): String {
        return "BottomConstraintType";
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomConstraint> = object : Parcelable.Creator<BottomConstraint> {
            override fun createFromParcel(source: Parcel): BottomConstraint {
                return BottomConstraint(source)
            }

            override fun newArray(size: Int): Array<BottomConstraint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
