/*
 * A type with no parcelled fields of its own. Both reading and writing pass straight to the
 * superclass, so its parcel layout is exactly the superclass's.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class SizeConstraintType : AEType, Parcelable {
    /**
     * key is never written to or read from the parcel, so a restored instance keeps this default.
     */
    var key: String = "SizeConstraintType"

    companion object CREATOR : Parcelable.Creator<SizeConstraintType> {
        override fun createFromParcel(parcel: Parcel): SizeConstraintType {
            return SizeConstraintType(parcel)
        }

        override fun newArray(size: Int): Array<SizeConstraintType?> {
            return arrayOfNulls(size)
        }
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun toString(): String {
        return "SizeConstraintType"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }
}
