/*
 * Adds no parcel state of its own on top of BaseTopConstraintType. Both constructors and
 * writeToParcel defer to the superclass, and CREATOR rebuilds an instance from a parcel.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class YAxisConstraint : BaseTopConstraintType {

    /**
     * axisLabel is never written to the parcel, so an unparceled instance has the default value
     * again.
     */
    var axisLabel: String = "YAxisConstraintType"

    constructor() : super()
    constructor(parcel: Parcel) : super(parcel)

    override fun toString(): String {
        return "YAxisConstraintType";
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YAxisConstraint> = object : Parcelable.Creator<YAxisConstraint> {
            override fun createFromParcel(source: Parcel): YAxisConstraint {
                return YAxisConstraint(source)
            }

            override fun newArray(size: Int): Array<YAxisConstraint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
