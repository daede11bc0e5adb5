/*
 * Base type for a constraint's type. It parcels no data, so a round trip through a Parcel gives
 * back a fresh instance with kind at its default.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ConstraintType : ResponseModel {
    @JvmField
    var kind: String = "ConstraintType"

    constructor()

    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written here, which matches the Parcel constructor reading nothing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun toString(): String {
        return "ConstraintType"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConstraintType> = object : Parcelable.Creator<ConstraintType> {
            override fun createFromParcel(parcel: Parcel): ConstraintType = ConstraintType(parcel)

            override fun newArray(size: Int): Array<ConstraintType?> = arrayOfNulls(size)
        }
    }
}
