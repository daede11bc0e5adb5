/*
 * Parcelable model that adds no fields of its own to common.CollapsibleModel. Writing, reading
 * from a parcel and validation all pass straight to the parent, so its parcel layout is exactly
 * the parent's. CREATOR rebuilds instances through the Parcel constructor, and typeName and
 * toString both give the class's own name.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class AEGroupCollapsibleDetails : common.CollapsibleModel {
    final override val typeName: String = "AEGroupCollapsibleDetails"

    constructor() : super()

    /**
     * Reads only the parent's data, because writeToParcel writes nothing after super.
     */
    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    final override fun validate() {
        super.validate()
    }

    override fun toString(): String = "AEGroupCollapsibleDetails"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AEGroupCollapsibleDetails> =
            object : Parcelable.Creator<AEGroupCollapsibleDetails> {
                override fun newArray(size: Int): Array<AEGroupCollapsibleDetails?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): AEGroupCollapsibleDetails =
                    AEGroupCollapsibleDetails(source)
            }
    }
}
