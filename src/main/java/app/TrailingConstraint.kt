/*
 * Adds no parcel state of its own on top of ConstraintType. Both constructors and writeToParcel
 * defer to the superclass, and CREATOR rebuilds an instance from a parcel.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class TrailingConstraint : ConstraintType {

    /**
     * label is never written to the parcel, so an unparceled instance has the default value again.
     */
    var label: String = "TrailingConstraintType"

    constructor() : super()
    constructor(parcel: Parcel) : super(parcel)

    override fun toString(): String {
        return "TrailingConstraintType";
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrailingConstraint> = object : Parcelable.Creator<TrailingConstraint> {
            override fun createFromParcel(source: Parcel): TrailingConstraint {
                return TrailingConstraint(source)
            }

            override fun newArray(size: Int): Array<TrailingConstraint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
