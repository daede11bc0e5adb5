/*
 * Marks a ConstraintType as its leading variant without adding any fields of its own. Its Parcel
 * layout is therefore exactly the superclass layout.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class LeadingConstraintType : ConstraintType {

    constructor()

    constructor(parcel: Parcel) : super(parcel)

    override var typeName: String = "LeadingConstraintType"

    override fun toString(): String {
        return "LeadingConstraintType"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This only delegates, so writing and reading stay symmetric with the superclass.
        super.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadingConstraintType> = object :
            Parcelable.Creator<LeadingConstraintType> {
            override fun createFromParcel(parcel: Parcel) = LeadingConstraintType(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LeadingConstraintType?>(size)
        }
    }
}
