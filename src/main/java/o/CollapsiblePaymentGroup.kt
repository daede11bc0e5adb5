/*
 * Parcelable model that adds no fields of its own to common.CollapsibleModel. Parcel writing and
 * validation go straight to the parent. Its only difference is that it reports its fixed type
 * string as both typeName and toString.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CollapsiblePaymentGroup : common.CollapsibleModel {
    private val type: String = "AEGroupCollapsiblePayment"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    final override val typeName: String
        get() = type

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
    }

    final override fun validate() {
        super.validate()
    }

    override fun toString(): String {
        return type
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollapsiblePaymentGroup> =
            object : Parcelable.Creator<CollapsiblePaymentGroup> {
                override fun newArray(i: Int): Array<CollapsiblePaymentGroup?>? {
                    return arrayOfNulls(i)
                }

                // Rebuilds through the Parcel constructor, so the parent has to read back exactly
                // what its writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel): CollapsiblePaymentGroup {
                    return CollapsiblePaymentGroup(parcel)
                }
            }
    }
}
