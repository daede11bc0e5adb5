/*
 * Marks scan data as an amount while keeping ScanData's fields and parcel layout. toString returns
 * this class's fixed type name, and CREATOR rebuilds this subclass from a parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ScanDataAmount: ScanData {

    open val amountType: String = "ScanDataAmount"


    constructor() : super()


    constructor(parcel: Parcel) : super(parcel) {
    }


    override fun toString(): String {
        return amountType
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
    }


    /**
     * Being final, it leaves only ScanData's key and nextLabel checks in force for this class.
     */
    final override fun validate() {
        super.validate()
    }



    companion object {
        @JvmField val CREATOR : Parcelable.Creator<ScanDataAmount> = object : Parcelable.Creator<ScanDataAmount> {
            override fun createFromParcel(parcel: Parcel): ScanDataAmount {
                return ScanDataAmount(parcel)
            }

            override fun newArray(size: Int): Array<ScanDataAmount?> {
                return arrayOfNulls<ScanDataAmount>(size)
            }
        }
    }
}
