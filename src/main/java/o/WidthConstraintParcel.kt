/*
 * Parcelable width constraint that writes no data of its own. Both the parcel constructor and
 * writeToParcel defer to ConstraintType, and CREATOR rebuilds instances through the parcel
 * constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class WidthConstraintParcel : ConstraintType {
    /**
     * Not written to the parcel, so a changed value reverts after a round trip. toString ignores
     * it.
     */
    @JvmField
    var label: String = "WidthConstraintType"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override open fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override open fun toString(): String = "WidthConstraintType"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidthConstraintParcel> = object : Parcelable.Creator<WidthConstraintParcel> {
            override fun createFromParcel(parcel: Parcel): WidthConstraintParcel =
                    WidthConstraintParcel(parcel)

            override fun newArray(size: Int): Array<WidthConstraintParcel?> = arrayOfNulls(size)
        }
    }
}
