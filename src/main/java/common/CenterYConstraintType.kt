/*
 * Marks a constraint as centring on the Y axis. It adds no fields, so parcelling passes straight
 * through to the base ConstraintType and the CREATOR rebuilds it from the base fields alone.
 */
package common

import o.*
import android.os.Parcel
import android.os.Parcelable

open class CenterYConstraintType : ConstraintType {

    override var typeName = "CenterYConstraintType"

    override fun toString() = "CenterYConstraintType"

    constructor()
    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CenterYConstraintType> {
            override fun createFromParcel(parcel: Parcel) = CenterYConstraintType(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CenterYConstraintType?>(size)
        }
    }
}
